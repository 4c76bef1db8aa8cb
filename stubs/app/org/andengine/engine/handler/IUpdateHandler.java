// Stand-in for AndEngine's IUpdateHandler: called on every update of its entity.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
