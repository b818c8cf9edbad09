// Stand-in for OkGo's Progress: how far an upload has got (fraction 0..1 of totalSize).
package com.lzy.okgo.model;

public class Progress {

    public float fraction;
    public long currentSize;
    public long totalSize;
}
