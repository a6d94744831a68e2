/*
 * Covers the question-and-answer screens. It asks a question, finds it by search, answers it and
 * sees it under my questions. It also checks the length rules that refuse short titles and
 * answers, and that a search with no match empties the list. Most steps wait for the expected
 * activity and text rather than a fixed delay.
 */
package pelvevio.zpchat.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.hlw.HlwDetailActivity;
import pelvevio.zpchat.activity.hlw.HlwEditAnswerActivity;
import pelvevio.zpchat.activity.hlw.HlwEditQuestionActivity;
import pelvevio.zpchat.activity.hlw.HlwListActivity;
import pelvevio.zpchat.activity.hlw.MyQaActivity;

@RunWith(RobolectricTestRunner.class)
public class QaTest extends FindTest {

    void openQa() {
        openFindTab();
        clickText("房产问答");
        host.runUntil(() -> host.top() instanceof HlwListActivity && host.screen().contains("二套房首付比例现在是多少"));
    }

    @Test
    public void askedQuestionShowsInListAndMyQaWithItsAnswer() {
        openQa();
        assertTrue(host.screen().contains("热门\n  购房政策\n  贷款问题\n"));
        host.click(R.id.hlw_list_to_question_tv);
        host.runUntil(() -> host.top() instanceof HlwEditQuestionActivity);
        host.type(R.id.title_et, "南宁买房公积金需要什么材料");
        host.type(R.id.content_et, "第一次买房");
        host.click(R.id.hlw_edit_question_submit_tv);
        host.runUntil(() -> host.top() instanceof HlwListActivity);
        host.type(R.id.action_bar_search_et, "材料");
        // The new question must show with a time, zero answers and the end-of-list text; the regex
        // accepts any digits, dashes, colons and spaces as the time.
        host.runUntil(() -> host.screen().matches("(?s).*　　南宁买房公积金需要什么材料\n  [-0-9: ]+\n  0个回答\n  没有更多数据了\n  暂无数据.*"));

        // The two leading ideographic spaces are part of the text because find matches the trimmed
        // text exactly, and String.trim does not remove U+3000.
        clickText("　　南宁买房公积金需要什么材料");
        host.runUntil(() -> host.top() instanceof HlwDetailActivity && host.screen().contains("0个回答"));
        host.click(R.id.hlw_detail_to_answer_tv);
        host.runUntil(() -> host.top() instanceof HlwEditAnswerActivity);
        host.type(R.id.hlw_edit_answer_et, "身份证、户口本、收入证明和公积金缴存证明。");
        host.click(R.id.hlw_edit_answer_submit_tv);
        host.runUntil(() -> host.top() instanceof HlwDetailActivity && host.screen().contains("1个回答"));
        // The answer appears under the seed account's name and member level.
        assertTrue(host.screen().contains("张明\n  普通会员\n  身份证、户口本、收入证明和公积金缴存证明。"));

        back();
        host.click(R.id.action_bar_right_rl);
        host.runUntil(() -> host.top() instanceof MyQaActivity && host.screen().contains("1个回答"));
        String screen = host.screen();
        assertTrue(screen, screen.contains("南宁买房公积金需要什么材料\n  张明\n  身份证、户口本、收入证明和公积金缴存证明。\n  1个回答"));
        // My Q&A shows the new question but not the seeded list question.
        assertFalse(screen, screen.contains("二套房首付比例现在是多少"));
    }

    @Test
    public void shortQuestionsAndAnswersAreRefusedAndASearchWithoutResultEmptiesTheList() {
        openQa();
        host.type(R.id.action_bar_search_et, "没有人问过的问题");
        host.runUntil(() -> !host.screen().contains("二套房首付比例现在是多少") && host.screen().contains("贷款问题\n  暂无数据\n  暂无数据"));

        host.click(R.id.hlw_list_to_question_tv);
        host.runUntil(() -> host.top() instanceof HlwEditQuestionActivity);
        host.type(R.id.title_et, "买房问题");
        host.click(R.id.hlw_edit_question_submit_tv);
        host.run(300);
        // A title under the minimum keeps the user on the edit screen.
        assertTrue(host.top() instanceof HlwEditQuestionActivity);
        // Counting the spaces, this title has ten characters, yet it is still refused with the
        // eight-character toast, so at least the outer spaces are not counted.
        host.type(R.id.title_et, " 买房问题 咨询 ");
        host.click(R.id.hlw_edit_question_submit_tv);
        host.runUntil(() -> "问题标题不能少于8个字".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        back();

        clickText("购房政策");
        // Clearing the search restores the category's full list.
        host.type(R.id.action_bar_search_et, "");
        host.runUntil(() -> host.screen().contains("外地户口在南宁买房需要社保吗"));
        clickText("　　外地户口在南宁买房需要社保吗");
        host.runUntil(() -> host.top() instanceof HlwDetailActivity && host.screen().contains("1个回答"));
        host.click(R.id.hlw_detail_to_answer_tv);
        host.runUntil(() -> host.top() instanceof HlwEditAnswerActivity);
        host.type(R.id.hlw_edit_answer_et, "不需要社保。");
        host.click(R.id.hlw_edit_answer_submit_tv);
        // The short answer is refused with a toast at once, so it is checked without waiting.
        assertEquals("您的回答未满15个字", ShadowToast.getTextOfLatestToast());
        // Fifteen spaces reach the length but still get the too-short toast, so blank text does
        // not count.
        host.type(R.id.hlw_edit_answer_et, "               ");
        host.click(R.id.hlw_edit_answer_submit_tv);
        host.runUntil(() -> "回答不能少于15个字".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Neither refused answer leaves the edit screen.
        assertTrue(host.top() instanceof HlwEditAnswerActivity);
    }
}
