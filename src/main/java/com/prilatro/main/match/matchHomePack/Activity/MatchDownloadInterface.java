/*
 * Callback through which a list hands its chosen download items back.
 */
package com.prilatro.main.match.matchHomePack.Activity;

import com.prilatro.pojo.DownLoadBean;

import java.util.ArrayList;

public interface MatchDownloadInterface {
    void toDownload(ArrayList<DownLoadBean> downLoadData);
}
