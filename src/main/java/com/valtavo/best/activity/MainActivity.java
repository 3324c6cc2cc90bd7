package com.valtavo.best.activity;

/**
 * The screen SplashScreen opens after OK: the connection screen of UIActivity.
 */
public class MainActivity extends UIActivity {
}
