/*
 * Keeps an ordered list of animation keyframes and maps an animation fraction to a value between
 * two of them. The constructor caches the first and last keyframes and the last one's
 * interpolator. interpolate picks the pair of keyframes around the fraction, rescales the fraction
 * into that pair's interval and hands it to the evaluator, which must be set beforehand. copy and
 * clone build a new set from copies of each keyframe.
 */
package app.callerid;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

class KeyframeSet{

	int keyframeCount;

	AnimationKeyframe firstKeyframe;

	AnimationKeyframe lastKeyframe;

	Interpolator interpolator;

	ArrayList keyframes;
	
	ValueEvaluator evaluator;
	
	/**
	 * Needs at least one keyframe, since the first and last are read by index, and the search in
	 * interpolate assumes that the fractions rise in the given order.
	 */
	public KeyframeSet(AnimationKeyframe... keyframes) {
		keyframeCount = keyframes.length;
		this.keyframes = new ArrayList();
		this.keyframes.addAll(Arrays.asList(keyframes));		
		firstKeyframe = (AnimationKeyframe) this.keyframes.get(0);
		lastKeyframe = (AnimationKeyframe) this.keyframes.get(keyframeCount - 1);
		interpolator = lastKeyframe.getInterpolator();
	}
	
	/**
	 * Returns a new set holding a copy of each keyframe of this set.
	 */
	public KeyframeSet copy(){
		int count = keyframes.size();
		AnimationKeyframe[] newKeyframes = new AnimationKeyframe[count];
		
		for(int i = 0; i < count; i++){
			newKeyframes[i] = ((AnimationKeyframe) keyframes.get(i)).copy();
		}
			
		// The copy gets no evaluator, so setEvaluator must be called on it before interpolate.
		return new KeyframeSet(newKeyframes);
	}

	public Object interpolate(float fraction){
		// With exactly two keyframes, the cached interpolator reshapes the whole fraction, which
		// goes straight to the evaluator without rescaling by the keyframes' own fractions.
		if (keyframeCount == 2){
            float alpha = fraction;
            if (interpolator != null) {
                alpha = interpolator.getInterpolation(fraction);
            }
            return evaluator.evaluate(alpha, firstKeyframe.getValue(), lastKeyframe.getValue());
		} else if (fraction <= 0f){
			final AnimationKeyframe nextKeyframe = (AnimationKeyframe) keyframes.get(1);
			final Interpolator interpolator = nextKeyframe.getInterpolator();
			
			if(interpolator != null){
				fraction = interpolator.getInterpolation(fraction);
			}
			
            final float prevFraction = firstKeyframe.getFraction();
            float intervalFraction = (fraction - prevFraction) /
                    (nextKeyframe.getFraction() - prevFraction);
            return evaluator.evaluate(intervalFraction, firstKeyframe.getValue(), nextKeyframe.getValue());
		}else if (fraction >= 1f){
			final AnimationKeyframe prevKeyframe = (AnimationKeyframe) keyframes.get(keyframeCount - 2);
			final Interpolator interpolator = lastKeyframe.getInterpolator();
			
			if(interpolator != null){
				fraction = interpolator.getInterpolation(fraction);
			}			
			
            final float prevFraction = prevKeyframe.getFraction();
            float intervalFraction = (fraction - prevFraction) / (lastKeyframe.getFraction() - prevFraction);
            return evaluator.evaluate(intervalFraction, prevKeyframe.getValue(), lastKeyframe.getValue());
		}
			
        // The loop stops at the first keyframe whose fraction exceeds the input. With keyframes at
        // 0, 0.5 and 1, a fraction of 0.75 gives (0.75 - 0.5) / (1 - 0.5) = 0.5 between the second
        // and third values.
        AnimationKeyframe prevKeyframe = firstKeyframe;
        for (int i = 1; i < keyframeCount; ++i) {
            AnimationKeyframe nextKeyframe = (AnimationKeyframe) keyframes.get(i);
            
            if (fraction < nextKeyframe.getFraction()) {
            	
                // The next keyframe's interpolator reshapes the position inside the interval, not
                // the whole fraction.
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                
                final float prevFraction = prevKeyframe.getFraction();
                float intervalFraction = (fraction - prevFraction) /
                        (nextKeyframe.getFraction() - prevFraction);
                
                if(interpolator != null){                	
                    intervalFraction = interpolator.getInterpolation(intervalFraction);
                    
                }
                
                return evaluator.evaluate(intervalFraction, prevKeyframe.getValue(),
                		nextKeyframe.getValue());
            }
            prevKeyframe = nextKeyframe;
        }
        
        // fraction lies past the last keyframe
        return lastKeyframe.getValue();
	}

	public void setEvaluator(ValueEvaluator evaluator) {
		this.evaluator = evaluator;
	}

	@Override
	public Object clone() {
		return this.copy();
	}
	
    /**
     * Joins each keyframe's value after a leading space, with two spaces between values.
     */
    @Override
    public String toString() {
        String returnVal = " ";
        for (int i = 0; i < keyframeCount; i++) {
        	returnVal += ((AnimationKeyframe) keyframes.get(i)).getValue() + "  ";
        }
        return returnVal;
    }
    
}
