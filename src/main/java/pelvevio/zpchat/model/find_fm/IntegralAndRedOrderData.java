/*
 * Holds one summary of counts and sign-in flags: order and coupon counts, a point sum and two
 * booleans, with plain accessors and no checks.
 */
package pelvevio.zpchat.model.find_fm;

/**积分信息和优惠券和订单数量
 *
 */
public class IntegralAndRedOrderData {

    /**
     * RedOrderCount : 0
     * ECouponsCount : 0
     * sumIntegral : 0
     * isSignInIntegral : false
     * isDaySignIn : false
     */

    private int RedOrderCount;
    /**
     * All three int counts default to 0, so an absent value reads the same as zero.
     */
    private int ECouponsCount;
    private int sumIntegral;
    /**
     * The two boolean fields keep the "is" prefix, but their accessors drop it (isSignInIntegral,
     * setSignInIntegral). Tools that go through the accessors therefore see the property
     * signInIntegral, while tools that go by the field see isSignInIntegral.
     */
    private boolean isSignInIntegral;
    /**
     * Same prefix pattern as above: the accessors are isDaySignIn and setDaySignIn, so the
     * property name is daySignIn.
     */
    private boolean isDaySignIn;

    public int getRedOrderCount() {
        return RedOrderCount;
    }

    public void setRedOrderCount(int RedOrderCount) {
        this.RedOrderCount = RedOrderCount;
    }

    public int getECouponsCount() {
        return ECouponsCount;
    }

    public void setECouponsCount(int ECouponsCount) {
        this.ECouponsCount = ECouponsCount;
    }

    public int getSumIntegral() {
        return sumIntegral;
    }

    public void setSumIntegral(int sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public boolean isSignInIntegral() {
        return isSignInIntegral;
    }

    public void setSignInIntegral(boolean signInIntegral) {
        isSignInIntegral = signInIntegral;
    }

    public boolean isDaySignIn() {
        return isDaySignIn;
    }

    public void setDaySignIn(boolean daySignIn) {
        isDaySignIn = daySignIn;
    }

}
