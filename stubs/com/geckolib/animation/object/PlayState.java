// Stand-in for GeckoLib's PlayState: only what the mod uses.
package com.geckolib.animation.object;

public enum PlayState { CONTINUE, STOP }
