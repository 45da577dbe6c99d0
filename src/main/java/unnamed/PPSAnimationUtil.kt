package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import com.airbnb.lottie.LottieAnimationView

object PPSAnimationUtil
{
    private fun applyPower(elapsedTimeRate: Float, pow: Double): Float
    {
        return Math.pow(elapsedTimeRate.toDouble(),pow).toFloat()
    }

    /**
     * [PPSAnimationUtil]
     * @description 뷰를 위아래로 무한 반복해서 튕기게 하는 함수
     * @param targetView    애니메이션을 적용할 View
     */
    fun doBounceAnimation(targetView: View)
    {
        val interpolator = object : Interpolator
        {
            override fun getInterpolation(v: Float): Float
            {
                // This squares the elapsed fraction for an ease-in, so at 0.5 the curve gives
                // 0.25.
                return applyPower(v, 2.0)
            }

        }
        // Moves down 25 pixels and back within one 800 ms cycle.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 0.0f, 25.0f, 0.0f)
        animator.interpolator = interpolator
        animator.startDelay = 200
        animator.duration = 800
        // A count of -1 means the animation repeats forever.
        animator.repeatCount = -1
        animator.start()
    }


    /**
     * [PPSAnimationUtil]
     * @description 애니메이션을 시작하는 함수
     * @param mAnimImage    애니메이션을 적용할 LottieAnimationView
     * @param rawRes        애니메이션 raw 리소스 ID
     * @param repeatCount   애니메이션 반복 횟수
     * @param animSpeed     애니메이션 속도
     * @param animListener  애니메이션 이벤트 리스너
     */
    fun startAnimation(mAnimImage: LottieAnimationView, rawRes: Int, repeatCount: Int = 0, animSpeed: Float = 1f, animListener: Animator.AnimatorListener? = null)
    {
        mAnimImage.setAnimation(rawRes)
        mAnimImage.repeatCount = repeatCount
        mAnimImage.speed = animSpeed

        // An animation that is already playing is not restarted, although its resource, repeat
        // count and speed have been replaced above.
        if(!mAnimImage.isAnimating)
            mAnimImage.playAnimation()

        animListener?.let {
            // Removing before adding keeps repeated calls from registering the same listener
            // twice, so each event reaches it only once.
            mAnimImage.removeAnimatorListener(it)
            mAnimImage.addAnimatorListener(it)
        }
    }

    /**
     * [PPSAnimationUtil]
     * @description 애니메이션을 시작하는 함수
     * @param mAnimImage    애니메이션을 적용할 LottieAnimationView
     * @param rawRes        애니메이션 raw 리소스 ID
     * @param repeatCount   애니메이션 반복 횟수
     * @param score         애니메이션 최대 진행률
     * @param animSpeed     애니메이션 속도
     * @param animListener  애니메이션 이벤트 리스너
     */
    fun startScoreAnimation(mAnimImage: LottieAnimationView, rawRes: Int, repeatCount: Int = 0, score: Float = 0f, animSpeed: Float = 1000f, animListener: Animator.AnimatorListener? = null)
    {
        mAnimImage.setAnimation(rawRes)
        mAnimImage.repeatCount = repeatCount
        mAnimImage.speed = animSpeed

        // Min and max progress are only applied when starting fresh, so a new score passed while a
        // run is in progress is ignored until the next start.
        if(!mAnimImage.isAnimating)
        {
            // Score is a progress fraction from 0 to 1; for example, 0.6 stops at 60% of the
            // animation.
            mAnimImage.setMinAndMaxProgress(0f,score)
            mAnimImage.playAnimation()
        }

        animListener?.let {
            mAnimImage.removeAnimatorListener(it)
            mAnimImage.addAnimatorListener(it)
        }
    }

    /**
     * [PPSAnimationUtil]
     * @description 애니메이션을 종료하는 함수
     * @param mAnimImage    애니메이션을 적용할 LottieAnimationView
     */
    fun stopAnimation(mAnimImage: LottieAnimationView)
    {
        mAnimImage.cancelAnimation()

    }
}
