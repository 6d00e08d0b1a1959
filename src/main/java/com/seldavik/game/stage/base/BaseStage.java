/*
 * A scene2d Stage on the caller's viewport that also keeps its game, so subclasses reach shared
 * resources such as the atlas.
 */
package com.seldavik.game.stage.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.seldavik.game.MainGame;

/**
 * 舞台基类，持有游戏主类
 */
public class BaseStage extends Stage {

    private final MainGame mainGame;

    public BaseStage(MainGame mainGame, Viewport viewport) {
        super(viewport);
        this.mainGame = mainGame;
    }

    public MainGame getMainGame() {
        return mainGame;
    }
}
