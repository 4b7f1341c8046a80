package com.cocos.game.common;

class DateData{
    String dateVal;
    Boolean isWeekend;
}
