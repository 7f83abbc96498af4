/*
 * Checks four request managers and a config model against given answers. Each test gives an answer
 * for a functionId, or drops it, fires the request, and calls ScreenRun.settle() so the callbacks
 * have run before any assertion. Every callback appends to the shared results list, so its order
 * records which path each call took. HomeConfigManager and QuestionManager are reached through
 * getInstance(), so state kept by one call is still there for the next call in the same test.
 */
package com.jd.lib.personal.presenter.interactorlike.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jd.lib.personal.HostData;
import com.jd.lib.personal.core.model.entity.LogisticsBean;
import com.jd.lib.personal.core.model.entity.QuestionEntry;
import com.jd.lib.personal.core.presenter.home.model.SwitchConfigModel;
import com.jd.lib.personal.core.presenter.interactorlike.manager.HomeConfigManager;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.SwitchConfigEntity;
import com.weltetia.host.ScreenRun;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request managers: each asks the server by its functionId, parses the answer and reaches its callback or its error path. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagersTest {

    @Rule
    public HostData data = new HostData(null, null);

    /**
     * Success paths add either their result object or "success", and error paths add "error" or
     * "failure". One list therefore records the order of all outcomes in a test.
     */
    private final List<Object> results = new ArrayList<>();

    @Test
    public void homeConfigKeepsAnAnswerWithItemsAndFindsNestedOnes() throws Exception {
        // One top item with one nested item under chindItem. Looking up by functionId has to reach
        // the nested one.
        data.answer("myJdHome", "{\"jdHomeConfig\":[{\"functionId\":\"top\",\"chindItem\":[{\"functionId\":\"inner\",\"lableName\":\"Inner\"}]}]}");
        HomeConfigManager manager = HomeConfigManager.getInstance();
        manager.requestHomeConfig(callback(), true);
        ScreenRun.settle();
        assertEquals(List.of("success"), results);
        // getConfigItem finds inner even though it is only a child of top.
        assertEquals("Inner", manager.getConfigItem("inner").lableName);

        // An answer with an empty jdHomeConfig reaches onFailure. Yet isAvailable stays true after
        // the earlier good answer.
        data.answer("myJdHome", "{\"jdHomeConfig\":[]}");
        manager.requestHomeConfig(callback(), false);
        ScreenRun.settle();
        assertEquals(List.of("success", "failure"), results);
        assertTrue(manager.isAvailable());

        // With the answer dropped, the request fails and also ends in onFailure, the third
        // outcome.
        data.drop("myJdHome");
        manager.requestHomeConfig(callback(), false);
        ScreenRun.settle();
        assertEquals(List.of("success", "failure", "failure"), results);
    }

    @Test
    public void questionsAreShownOnlyWithAListAndAMissingAnswerIsAnError() throws Exception {
        QuestionManager.OnQuestionDataListener listener = new QuestionManager.OnQuestionDataListener() {
            @Override
            public void onSuccess(QuestionEntry question) {
                results.add(question);
            }

            @Override
            public void onError() {
                results.add("error");
            }
        };
        // A myList with one question, so onSuccess receives the parsed entry as the first result.
        data.answer("getMyQaList", "{\"questionText\":\"Asked\",\"myList\":[{\"id\":\"7\",\"question\":\"Is it quiet?\"}]}");
        QuestionManager.getInstance().requestQuestionData(null, listener);
        ScreenRun.settle();
        QuestionEntry entry = (QuestionEntry) results.get(0);
        assertEquals("Is it quiet?", entry.myList.get(0).question);
        // isShowQuestion follows the list: true with one item, false once the list is cleared.
        assertTrue(QuestionManager.getInstance().isShowQuestion(entry));
        entry.myList.clear();
        assertFalse(QuestionManager.getInstance().isShowQuestion(entry));

        // With no answer at all, the request reaches onError, which becomes the second result.
        data.drop("getMyQaList");
        QuestionManager.getInstance().requestQuestionData(null, listener);
        ScreenRun.settle();
        assertEquals("error", results.get(1));
    }

    @Test
    public void logisticsAndSwitchConfigReachTheirListeners() throws Exception {
        // Both answers are given before either request is fired, so the two requests are in flight
        // together. Their callbacks may come in either order, which is why the loop below checks
        // each result by its type.
        data.answer("logisticsInfo", "{\"slideInterval\":3,\"infos\":[{\"orderId\":\"1001\",\"stateInfo\":\"Packed\"}]}");
        data.answer("switchConfig", "{\"switches\":{\"acctSettingStyle\":\"1\"}}");
        new LogisticsManager().requestLogisticData(null, new LogisticsManager.OnLogisticsDataListener() {
            @Override
            public void onSuccess(LogisticsBean entity) {
                results.add(entity);
            }

            @Override
            public void onError() {
                results.add("error");
            }
        });
        new SwitchConfigModel().requestSwitchConfig(null, new SwitchConfigModel.SwitchConfigListener() {
            @Override
            public void onSuccess(SwitchConfigEntity switchConfigEntity) {
                results.add(switchConfigEntity);
            }

            @Override
            public void onError() {
                results.add("error");
            }
        });
        ScreenRun.settle();
        // Exactly two results are expected. An "error" string would fail the SwitchConfigEntity
        // cast in the else branch.
        assertEquals(2, results.size());
        for (Object result : results) {
            if (result instanceof LogisticsBean) {
                assertEquals("Packed", ((LogisticsBean) result).getInfos().get(0).getStateInfo());
            } else {
                assertEquals("1", ((SwitchConfigEntity) result).switches.acctSettingStyle);
            }
        }
    }

    @Test
    public void extUserInfoKeepsTheSampleAnswerAndAnEmptyListIsAnError() throws Exception {
        ExtUserInfoManager manager = new ExtUserInfoManager();
        // The request names a single functionId, xiaojinku, which the sample answer carries.
        ExtUserInfoManager.ParameterBuilder builder = ExtUserInfoManager.createNewParameterBuilder().addFunctionId("xiaojinku");
        ExtUserInfoManager.OnExtUserInfoListener listener = new ExtUserInfoManager.OnExtUserInfoListener() {
            @Override
            public void onSuccess(ExtUserInfoResponse response) {
                results.add(response);
            }

            @Override
            public void onError() {
                results.add("error");
            }
        };
        // The answers for this request are taken from the HostData.SAMPLE file.
        data.use(new File(HostData.SAMPLE));
        manager.getExtUserInfo(new HttpGroup(), builder, listener);
        ScreenRun.settle();
        ExtUserInfoResponse kept = manager.getExtUserInfoResponse();
        // The listener receives a response equal to the one the manager keeps.
        assertEquals(List.of(kept), results);
        assertEquals("128.40", kept.getExtUserInfo("xiaojinku").subTitle);

        // A code of 0 with an empty extUserInfoList still counts as an error.
        data.answer("extUserInfo", "{\"code\":0,\"extUserInfoList\":[]}");
        manager.getExtUserInfo(new HttpGroup(), builder, listener);
        ScreenRun.settle();
        assertEquals(List.of(kept, "error"), results);
        // The failed call leaves the kept response as it was.
        assertEquals(kept, manager.getExtUserInfoResponse());
    }

    /**
     * Each call makes a new callback, and they all write into the same results list.
     */
    private HomeConfigManager.HomeConfigCallback callback() {
        return new HomeConfigManager.HomeConfigCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        };
    }
}
