/*
 * Holds one team member as a name and an int selection flag; fastjson fills it from the "res" JSON
 * arrays and writes it back to them.
 */
package com.prilatro.main.InsurancePack.Pojo;

public class TeamInsuracePeoplePojo {
    String name;
    int selectfalg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelectfalg() {
        return selectfalg;
    }

    public void setSelectfalg(int selectfalg) {
        this.selectfalg = selectfalg;
    }
}
