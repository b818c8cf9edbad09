/*
 * Callback that passes a BigDecimal amount, an isadd flag and an object.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import java.math.BigDecimal;

public interface MoneyLisener {
    public void OnMoneyChanger(BigDecimal money, boolean isadd, Object obj);
}
