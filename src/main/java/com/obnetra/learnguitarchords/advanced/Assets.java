/*
 * Loads two packed images from the internal asset files and cuts them into TextureRegion fields
 * that the screens read directly through static access. load() has to run once, with a GL context
 * available, before any screen draws, because every field stays null until then. Each region is a
 * pixel rectangle measured from the image's top-left corner, so the fields depend on the exact
 * layout of the packed PNG files.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * All fields are shared mutable static state: every screen sees whatever load() last assigned, and
 * nothing here releases the textures.
 */
public class Assets {
	public static Texture background;
	public static TextureRegion backgroundRegion;
	public static TextureRegion menuRegion;

	public static Texture template;
	public static TextureRegion fretboardRegion;
	public static TextureRegion rhombus;
	public static TextureRegion circle;
	public static TextureRegion square;
	public static TextureRegion back;
	public static TextureRegion next;
	public static TextureRegion previous;
	public static TextureRegion maj;
	public static TextureRegion min;
	public static TextureRegion seventh;
	public static TextureRegion sixth;
	public static TextureRegion dim;
	public static TextureRegion aug;
	public static TextureRegion maj7;
	public static TextureRegion min7;
	public static TextureRegion min6;
	public static TextureRegion seventhPlus;
	public static TextureRegion ninth;
	public static TextureRegion thirteenth;
	public static TextureRegion seventhNinth;
	public static TextureRegion thirteenthNinth;
	public static TextureRegion c;
	public static TextureRegion cS;
	public static TextureRegion dF;
	public static TextureRegion d;
	public static TextureRegion eF;
	public static TextureRegion e;
	public static TextureRegion f;
	public static TextureRegion fS;
	public static TextureRegion gF;
	public static TextureRegion g;
	public static TextureRegion aF;
	public static TextureRegion a;
	public static TextureRegion bF;
	public static TextureRegion b;
	public static TextureRegion slash;
	public static TextureRegion buttons;
	/**
	 * Resolves the path against the application's internal packaged files and creates a GPU
	 * texture from it; the texture holds GPU memory until it is disposed.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static void load() {
		background = loadTexture("data/background.png");
		// Linear filtering smooths the image when the 480x800 camera space is stretched to a
		// different screen size.
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The background sheet holds two 480x800 panels side by side, one at x 0 and one at x 500,
		// so the sheet must be at least 980 pixels wide.
		backgroundRegion = new TextureRegion(background, 0, 0, 480, 800);
		menuRegion = new TextureRegion(background, 500, 0, 480, 800);
		
		template = loadTexture("data/template.png");
		template.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The template sheet must be at least 1024 by 1024 pixels, because the back/next/previous
		// row ends at y 896 + 128 = 1024 and buttons ends at x 600 + 424 = 1024.
		fretboardRegion = new TextureRegion(template, 0, 0, 350, 800);
		// The three shape marks share a row of 64x64 cells at y 832, below the 800-pixel fretboard
		// strip.
		rhombus = new TextureRegion(template, 0, 832, 64, 64);
		circle = new TextureRegion(template, 64, 832, 64, 64);
		square = new TextureRegion(template, 128, 832, 64, 64);
		back = new TextureRegion(template, 0, 896, 128, 128);
		next = new TextureRegion(template, 128, 896, 128, 128);
		previous = new TextureRegion(template, 256, 896, 128, 128);
		// The column at x 384 stacks cells 64 pixels tall. maj7, min7 and min6 are 128 wide, so
		// they span x 384 to 512 and end exactly where the next column starts.
		maj = new TextureRegion(template, 384, 0, 64, 64);
		min = new TextureRegion(template, 384, 64, 64, 64);
		seventh = new TextureRegion(template, 384, 128, 64, 64);
		sixth = new TextureRegion(template, 384, 192, 64, 64);
		dim = new TextureRegion(template, 384, 256, 64, 64);
		aug = new TextureRegion(template, 384, 320, 64, 64);
		maj7 = new TextureRegion(template, 384, 384, 128, 64);
		min7 = new TextureRegion(template, 384, 448, 128, 64);
		min6 = new TextureRegion(template, 384, 512, 128, 64);
		seventhPlus = new TextureRegion(template, 384, 576, 64, 64);
		ninth = new TextureRegion(template, 384, 640, 64, 64);
		thirteenth = new TextureRegion(template, 384, 704, 64, 64);
		seventhNinth = new TextureRegion(template, 384, 768, 64, 64);
		thirteenthNinth = new TextureRegion(template, 384, 832, 64, 64);
		// The second column starts at x 512, with one 64x64 cell per row from y 0 down to y 896.
		c = new TextureRegion(template, 512, 0, 64, 64);
		cS = new TextureRegion(template, 512, 64, 64, 64);
		dF = new TextureRegion(template, 512, 128, 64, 64);
		d = new TextureRegion(template, 512, 192, 64, 64);
		eF = new TextureRegion(template, 512, 256, 64, 64);
		e = new TextureRegion(template, 512, 320, 64, 64);
		f = new TextureRegion(template, 512, 384, 64, 64);
		fS = new TextureRegion(template, 512, 448, 64, 64);
		gF = new TextureRegion(template, 512, 512, 64, 64);
		g = new TextureRegion(template, 512, 576, 64, 64);
		aF = new TextureRegion(template, 512, 640, 64, 64);
		a = new TextureRegion(template, 512, 704, 64, 64);
		bF = new TextureRegion(template, 512, 768, 64, 64);
		b = new TextureRegion(template, 512, 832, 64, 64);
		slash = new TextureRegion(template, 512, 896, 64, 64);
		buttons = new TextureRegion(template, 600, 0, 424, 700);
	}
}
