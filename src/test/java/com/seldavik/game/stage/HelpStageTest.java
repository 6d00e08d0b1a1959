/*
 * Drives the help overlay through the real game on libGDX's headless backend. Once per class, a
 * mocked GL reports every shader compiled and every program linked, and a spied graphics reports a
 * 480x800 screen. Before each test a fresh mocked input is installed, MainGame is created and
 * sized, and the HelpStage it passes to setInputProcessor is captured. That capture needs exactly
 * one setInputProcessor call while the game opens. The mock's record is then cleared, so each
 * test's checks see only what the stage does afterwards.
 */
package com.seldavik.game.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.seldavik.game.MainGame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.nio.IntBuffer;

/** The help overlay, on libGDX's headless backend with a GL that says its shaders compiled. */
public class HelpStageTest {

    private Input input;
    private MainGame game;
    private HelpStage stage;

    @BeforeClass
    public static void startHeadless() {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writes 1 into the caller's buffer only for the compile-status query and 0 for any other
        // query, so compiling passes and every other query reads 0; the link-status answer below
        // works the same way.
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.getArgument(1).equals(GL20.GL_COMPILE_STATUS) ? 1 : 0))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        // The empty adapter gives the backend nothing to run; the tests call MainGame themselves.
        new HeadlessApplication(new ApplicationAdapter() {
        });
        // the headless screen is 0x0: give it the stage's size so touches land on it
        Graphics graphics = spy(Gdx.graphics);
        when(graphics.getWidth()).thenReturn(480);
        when(graphics.getHeight()).thenReturn(800);
        // Swapped in after the application is built, because its constructor sets Gdx.graphics
        // itself.
        Gdx.graphics = graphics;
    }

    @Before
    public void openTheGame() {
        input = mock(Input.class);
        Gdx.input = input;
        game = new MainGame(null);
        game.create();
        game.resize(480, 800);
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        verify(input).setInputProcessor(processor.capture());
        verify(input).setCatchKey(Input.Keys.BACK, true);
        // Fails with ClassCastException unless the game opens on the help overlay.
        stage = (HelpStage) processor.getValue();
        clearInvocations(input);
    }

    private void verifyClosed() {
        verify(input).setInputProcessor(null);
        verify(input).setCatchKey(Input.Keys.BACK, false);
    }

    @Test
    public void opensOverADimmedStageWithThePanelAtTheTopCentre() {
        Actor dim = stage.getActors().get(0);
        Actor panel = stage.getActors().get(1);
        // Width times scale is the area the dim really covers, which must be the whole 480x800
        // stage.
        assertEquals(480, dim.getWidth() * dim.getScaleX(), 0.01);
        assertEquals(800, dim.getHeight() * dim.getScaleY(), 0.01);
        assertEquals(0.6f, dim.getColor().a, 0.001);
        // Centre x is 240, half of 480, and a top edge of 800 is the stage's top, since stage y
        // grows upward.
        assertEquals(240, panel.getX() + panel.getWidth() / 2, 0.01);
        assertEquals(800, panel.getY() + panel.getHeight(), 0.01);
    }

    @Test
    public void aTapAnywhereClosesIt() {
        // Screen y grows downward, so (5, 795) lands near stage (5, 5), the bottom-left corner,
        // far from the panel at the top.
        stage.touchDown(5, 795, 0, 0);
        stage.touchUp(5, 795, 0, 0);
        verifyClosed();
    }

    @Test
    public void backClosesItAndOtherKeysAreTakenWithoutClosing() {
        // true means the stage consumed the key even though it stays open.
        assertTrue(stage.keyUp(Input.Keys.SPACE));
        verify(input, never()).setInputProcessor(null);
        stage.keyUp(Input.Keys.BACK);
        verifyClosed();
    }
}
