/*
 * Turns a group's start, end and offset values into three float keyframe animations, registers
 * them with the owning layer and subscribes to each. Any update from one of them is relayed to
 * every listener added through addListener, in the order they were added. setContents is empty, so
 * the group holds no child contents and only forwards change notifications.
 */
package app.drawing;

import java.util.ArrayList;
import java.util.List;

import app.keyframes.AnimationListener;
import app.keyframes.BaseKeyframeAnimation;
import app.keyframes.FloatKeyframeAnimation;

import app.layers.CompositionLayer;

import app.shapes.GroupData;

public final class AnimationGroup implements ContentModel, AnimationListener {
    /**
     * Listeners are notified in insertion order, and a listener added twice is called twice per
     * update.
     */
    public final ArrayList listeners = new ArrayList();
    public final boolean hidden;
    public final int mergeMode;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public AnimationGroup(CompositionLayer layer, GroupData data) {
        // Calling getClass throws NullPointerException when data is null, before any field of it
        // is read.
        data.getClass();
        this.hidden = data.hidden;
        this.mergeMode = data.mergeMode;
        BaseKeyframeAnimation baseKeyframeAnimation = data.start.createAnimation();
        // Each created animation must be a FloatKeyframeAnimation, or the cast throws
        // ClassCastException.
        this.startAnimation = (FloatKeyframeAnimation) baseKeyframeAnimation;
        BaseKeyframeAnimation baseKeyframeAnimation2 = data.end.createAnimation();
        this.endAnimation = (FloatKeyframeAnimation) baseKeyframeAnimation2;
        BaseKeyframeAnimation baseKeyframeAnimation3 = data.offset.createAnimation();
        this.offsetAnimation = (FloatKeyframeAnimation) baseKeyframeAnimation3;
        // All three animations are handed to the layer before this object subscribes to any of
        // them.
        layer.addAnimation(baseKeyframeAnimation);
        layer.addAnimation(baseKeyframeAnimation2);
        layer.addAnimation(baseKeyframeAnimation3);
        baseKeyframeAnimation.addUpdateListener(this);
        baseKeyframeAnimation2.addUpdateListener(this);
        baseKeyframeAnimation3.addUpdateListener(this);
    }

    public final void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void notifyListeners() {
        // The size is re-read on every pass, so a listener added during notification is also
        // called in the same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).notifyListeners();
        }
    }

    @Override
    public final void setContents(List list, List list2) {
    }
}
