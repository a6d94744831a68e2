/*
 * Carries two integer totals, sumIntegral and sumOverdue, as independent settable fields; both
 * read 0 until set, and neither is checked against the other.
 */
package pelvevio.zpchat.model.mine;

public class MyIntegralCountData {
    private int sumIntegral;
    private int sumOverdue;

    public int getSumIntegral() {
        return sumIntegral;
    }

    public void setSumIntegral(int sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public int getSumOverdue() {
        return sumOverdue;
    }

    public void setSumOverdue(int sumOverdue) {
        this.sumOverdue = sumOverdue;
    }
}
