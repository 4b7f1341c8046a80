/*
 * Adapts Fun.ComCallBack to AdviceActivity: next() calls open(), starting the delayed jump.
 */
package com.cocos.game;

import com.cocos.game.common.Fun;

class AdviceOpenCallback implements Fun.ComCallBack {
    final AdviceActivity activity;

    AdviceOpenCallback(AdviceActivity adviceActivity) {
        this.activity = adviceActivity;
    }

    @Override
    public void next() {
        activity.open();
    }
}
