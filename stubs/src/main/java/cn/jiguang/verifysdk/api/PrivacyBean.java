// Stand-in for JVerification's privacy-clause entry (name, url, separator) on the sign-in page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    final String name;
    private final String url;
    final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
