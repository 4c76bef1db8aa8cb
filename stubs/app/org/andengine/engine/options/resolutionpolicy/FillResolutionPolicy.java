// Stand-in for AndEngine's FillResolutionPolicy: the camera always fills the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
