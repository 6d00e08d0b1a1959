/*
 * Loads the texture atlas once in create, then builds the single GameScreen and makes it current.
 * The screen can reach the atlas again through getAtlas, and dispose frees the screen before the
 * atlas.
 */
package com.seldavik.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.seldavik.game.activity.AndroidLauncher;
import com.seldavik.game.screen.GameScreen;

/**
 * 游戏主类：加载纹理图集并进入游戏界面
 */
public class MainGame extends Game {

    private TextureAtlas atlas;

    private GameScreen gameScreen;

    public MainGame(AndroidLauncher launcher) {
    }

    @Override
    public void create() {
        atlas = new TextureAtlas(Gdx.files.internal("game.atlas"));
        gameScreen = new GameScreen(this);
        setScreen(gameScreen);
    }

    public TextureAtlas getAtlas() {
        return atlas;
    }

    public GameScreen getGameScreen() {
        return gameScreen;
    }

    @Override
    public void dispose() {
        // Game.dispose hides the current screen first. The atlas is freed after the screen, which
        // was built with this game and can still reach it.
        super.dispose();
        gameScreen.dispose();
        atlas.dispose();
    }
}
