/*
 * Single-method callback that returns a boolean for an int weekday.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

public interface SelectPackgeChanger {
    public boolean canChangerList(int weekday);
}
