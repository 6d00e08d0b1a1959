/*
 * Owns one help stage on a 480 by 800 stretched world and draws it only while the help flag is on,
 * and show turns that flag on each time this screen becomes current. The same flag decides who
 * gets input: the stage while help shows, no processor afterwards, with BACK caught only in the
 * first case. render clears to black every frame, drawn help or not.
 */
package com.seldavik.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.seldavik.game.MainGame;
import com.seldavik.game.stage.HelpStage;

/**
 * 游戏界面：打开时显示帮助层
 */
public class GameScreen extends ScreenAdapter {

    public static final float WORLD_WIDTH = 480;
    public static final float WORLD_HEIGHT = 800;

    private final HelpStage helpStage;

    private boolean showHelpStage;

    public GameScreen(MainGame mainGame) {
        helpStage = new HelpStage(mainGame, new StretchViewport(WORLD_WIDTH, WORLD_HEIGHT));
    }

    @Override
    public void show() {
        setShowHelpStage(true);
    }

    /**
     * While help shows it takes the input and catches BACK, so BACK closes it; afterwards BACK
     * goes on to the activity.
     */
    public void setShowHelpStage(boolean showHelpStage) {
        this.showHelpStage = showHelpStage;
        Gdx.input.setInputProcessor(showHelpStage ? helpStage : null);
        Gdx.input.setCatchKey(Input.Keys.BACK, showHelpStage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (showHelpStage) {
            helpStage.act(delta);
            helpStage.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        // true recentres the camera, so the 480x800 world is stretched over the whole new window
        // size.
        helpStage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        helpStage.dispose();
    }
}
