// Stand-in for Baidu OCR's ID-card result: the fields the app reads.
package com.baidu.ocr.sdk.model;

/**
 * Holds only three fields; the SDK's result also carries address, gender and more.
 */
public class IDCardResult {
    private final Word name;
    private final Word idNumber;
    private final Word signDate;

    public IDCardResult(String name, String idNumber, String signDate) {
        this.name = new Word(name);
        this.idNumber = new Word(idNumber);
        this.signDate = new Word(signDate);
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getSignDate() {
        return signDate;
    }
}
