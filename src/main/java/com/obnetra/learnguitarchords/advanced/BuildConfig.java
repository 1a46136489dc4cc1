package com.obnetra.learnguitarchords.advanced;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
