/*
 * Builds a help overlay: a translucent black backdrop stretched over the whole stage with the help
 * image centred at the top. A click anywhere on the stage, or releasing the back key, asks the
 * game screen to hide this stage.
 */
package com.seldavik.game.stage;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.seldavik.game.MainGame;
import com.seldavik.game.stage.base.BaseStage;

public class HelpStage extends BaseStage {

    private Image bgImage;

    private Image helpContentImage;

    public HelpStage(MainGame mainGame, Viewport viewport) {
        super(mainGame, viewport);

        init();
    }

    /**
     * With alpha 0.6, the tinted blank region draws as black at 60% opacity.
     */
    private final Color bgColor = new Color(0f, 0f, 0f, 0.6f);
    private void init() {
        bgImage = new Image(getMainGame().getAtlas().findRegion("game_blank"));
        bgImage.setColor(bgColor);
        bgImage.setOrigin(0, 0);
        // With the origin at the bottom-left, each scale factor is stage size over region size, so
        // a 4x4 region on a 480x800 stage scales by 120 and 200.
        bgImage.setScale(getWidth() / bgImage.getWidth(), getHeight() / bgImage.getHeight());
        addActor(bgImage);

        helpContentImage = new Image(getMainGame().getAtlas().findRegion("game_help_bg"));
        helpContentImage.setX(getWidth() / 2f - helpContentImage.getWidth() / 2f);
        helpContentImage.setY(getHeight() - helpContentImage.getHeight());
        addActor(helpContentImage);

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getMainGame().getGameScreen().setShowHelpStage(false);
            }
        });

        addListener(new InputListener() {
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if(keycode == Input.Keys.BACK) {
                    getMainGame().getGameScreen().setShowHelpStage(false);
                }
                // Returning true marks every key-up event as handled, not only the back key.
                return true;
            }
        });
    }
}
