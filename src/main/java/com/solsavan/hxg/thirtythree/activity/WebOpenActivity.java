package com.solsavan.hxg.thirtythree.activity;

/**
 * The page the splash opens for config states 0 and 2: the adv_url extra shown as AdvOpenActivity
 * shows it (the splash's shareContent extra is not shown).
 */
public class WebOpenActivity extends AdvOpenActivity {
}
