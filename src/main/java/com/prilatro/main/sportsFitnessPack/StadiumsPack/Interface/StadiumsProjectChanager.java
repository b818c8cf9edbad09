/*
 * Callback for a change to one child item, located by its group and child positions.
 */
package com.prilatro.main.sportsFitnessPack.StadiumsPack.Interface;

import com.prilatro.pojo.SportClassPojo;

public interface StadiumsProjectChanager {

    void onImageChanager(int groupPosition, int childposition,
                              SportClassPojo.ResBean.ChildlistBean item);
}
