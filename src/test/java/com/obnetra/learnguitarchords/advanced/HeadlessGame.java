package com.obnetra.learnguitarchords.advanced;

import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;

/**
 * Runs the real game on the headless backend from the test's thread: GL is a mock, the display
 * reports 480x800, and taps and the BACK key come from a mocked input.
 */
class HeadlessGame {
	static final String PACKAGE = "com.obnetra.learnguitarchords.advanced.";
	private static HeadlessApplication app;

	final LearnAdvancedGuitarChords game;
	boolean touched;
	boolean backDown;
	int touchX;
	int touchY;

	HeadlessGame(LearnAdvancedGuitarChords.DialogListener callback) {
		start();
		Input input = mock(Input.class);
		when(input.justTouched()).thenAnswer(i -> touched);
		when(input.getX()).thenAnswer(i -> touchX);
		when(input.getY()).thenAnswer(i -> touchY);
		when(input.isKeyPressed(Keys.BACK)).thenAnswer(i -> backDown);
		Gdx.input = input;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		game = new LearnAdvancedGuitarChords(callback);
		game.create();
	}

	/** One headless application for all tests; Gdx.app delegates to it but does not exit. */
	static synchronized void start() {
		if (app == null) {
			app = new HeadlessApplication(new ApplicationAdapter() {});
			Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
				String name = invocation.getMethod().getName();
				if ((name.startsWith("glCreate") || name.startsWith("glGen")) && invocation.getMethod().getReturnType() == int.class)
					return 1;
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
					int pname = invocation.getArgument(1);
					if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS)
						((IntBuffer)invocation.getArgument(2)).put(0, 1);
				}
				return RETURNS_DEFAULTS.answer(invocation);
			});
		}
		Application application = mock(Application.class, delegatesTo(app));
		doNothing().when(application).exit();
		Gdx.app = application;
	}

	Screen screen() {
		return game.getScreen();
	}

	/** Shows a new screen of the named class, made as the game makes it, and draws one frame. */
	Screen open(String screenClass) throws Exception {
		game.setScreen((Screen)Class.forName(PACKAGE + screenClass)
			.getConstructor(Game.class, LearnAdvancedGuitarChords.DialogListener.class)
			.newInstance(game, game.callback));
		game.render();
		return screen();
	}

	/** Taps a point of the 480x800 world (y up) and renders the frame that handles it. */
	Screen tap(float x, float y) {
		touchX = (int)x;
		touchY = (int)(800 - y);
		touched = true;
		game.render();
		touched = false;
		return screen();
	}

	/** Holds BACK down for the given number of 1/60 s frames and returns the screen then shown. */
	Screen holdBack(int frames) {
		backDown = true;
		for (int i = 0; i < frames; i++)
			game.render();
		backDown = false;
		return screen();
	}

	static String name(Screen screen) {
		return screen.getClass().getSimpleName();
	}
}
