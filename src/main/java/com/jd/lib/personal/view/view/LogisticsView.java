/*
 * A row view for one logistics entry: state text, delivery text, a state icon and at most one
 * label, taken from the first entry of the bean's label list. The three-argument constructor
 * inflates the layout returned by getLayoutResId and then looks up children in initView(View); a
 * subclass can override both to supply another layout that uses the same ids. bindData stores the
 * bean, sizes the text by scale mode and fills both texts. Depending on the label type, it then
 * shows the zitima block, the feature-service block or neither. The dark-mode methods set fixed
 * text colors; in dark mode they show a local drawable for the state icon, and in light mode they
 * load the bean's own state icon.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.common.utils.TextViewUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.LogisticsItemBean;
import com.jd.lib.personal.core.model.entity.LogisticsItemLabelBean;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.common.utils.text.TextScaleModeHelper;

import java.util.List;

public class LogisticsView extends RelativeLayout
{
    /**
     * Label type strings, compared against the first label's getType().
     */
    public static final String LOGISTICS_TYPE_FEATURES_SERVICE = "1";
    public static final String LOGISTICS_TYPE_ZI_TI_MA = "2";

    private Context mContext;
    private View zitimaLayout;
    private View logisticsLabelLayout;
    private TextView zitimaText;
    private TextView title;
    private TextView logicsticsContent;
    protected SimpleDraweeView logisticsLable;
    /**
     * Stored even when null, so the light-mode icon load in handleDarkModeIcon is skipped until a
     * non-null bean is bound.
     */
    protected LogisticsItemBean logisticsItemBean;
    /**
     * Guards initView(Context) so the layout is inflated at most once for this instance.
     */
    private boolean isAlreadyInit = false;

    private TextView logisticsLabelContent;

    private SimpleDraweeView zitimaImage;
    private SimpleDraweeView logisticsLabelImageView;

    public LogisticsView(Context context) {
        this(context, null);
    }

    public LogisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LogisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context ctx)
    {
        if (isAlreadyInit)
        {
            return;
        }
        isAlreadyInit = true;
        mContext = ctx;
        // Because attachToRoot is true, the returned view is this layout itself, so initView(View)
        // searches this view's children.
        View resView = LayoutInflater.from(mContext.getApplicationContext()).inflate(getLayoutResId(), this, true);
        initView(resView);
    }

    protected int getLayoutResId(){
        return R.layout.logistics_item_view;
    }

    /**
     * Runs during construction, before a subclass's own field initializers, so an override must
     * not rely on subclass fields being set.
     */
    protected void initView(View resView) {
        zitimaLayout = resView.findViewById(R.id.zi_ti_ma_layout);
        zitimaImage = resView.findViewById(R.id.zi_ti_ma_image);
        zitimaText = resView.findViewById(R.id.zi_ti_ma_text);
        title = resView.findViewById(R.id.logistics_title);
        logicsticsContent = resView.findViewById(R.id.logistics_content);
        logisticsLable = resView.findViewById(R.id.logistics_lable);
        logisticsLabelLayout = resView.findViewById(R.id.logistics_label_layout);
        logisticsLabelImageView = resView.findViewById(R.id.logistics_label_image);
        logisticsLabelContent = resView.findViewById(R.id.logistics_label_text);
        //处理深色模式
        handleDarkMode();
    }

    public void bindData(LogisticsItemBean logisticsItemBean)
    {
        //处理深色模式
        handleDarkMode();
        this.logisticsItemBean = logisticsItemBean;

        // A null bean leaves the texts, icon and labels from the previous bind on screen.
        if (null == logisticsItemBean)
        {
            return;
        }
        // The "large" scale mode uses fixed sizes of 14 and 13 sp; every other mode scales 12 and
        // 11 through DimenUtils.
        if (TextUtils.equals("large", TextScaleModeHelper.Companion.getInstance().getTextSizeScaleMode())){
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            logicsticsContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        }else {
            title.setTextSize(DimenUtils.getScaledSize(getContext(), 12));
            logicsticsContent.setTextSize(DimenUtils.getScaledSize(getContext(), 11));
        }

        // 物流进度信息
        String stateInfo = logisticsItemBean.getStateInfo();
        // Text is trimmed before display; null or empty text clears the field instead of keeping
        // the old value.
        if (!TextUtils.isEmpty(stateInfo))
        {
            title.setText(stateInfo.trim());
        }
        else
        {
            title.setText("");
        }
        // 物流公司信息
        String deliveryInfo = logisticsItemBean.getDeliveryInfo();
        if (!TextUtils.isEmpty(deliveryInfo))
        {
            logicsticsContent.setText(deliveryInfo.trim());
        }
        else
        {
            logicsticsContent.setText("");
        }
        handleDarkModeIcon();
        List<LogisticsItemLabelBean> labels = logisticsItemBean.getLabels();
        boolean isShowTagInfo = false;
        // Only the first label is considered. A type other than "1" or "2" leaves isShowTagInfo
        // false, so both label blocks are hidden below.
        if (null != labels && labels.size() > 0)
        {
            LogisticsItemLabelBean logisticsItemLabelBean = labels.get(0);
            String type = logisticsItemLabelBean.getType();

            // 只展示第一个标签
            if (TextUtils.equals(type, LOGISTICS_TYPE_ZI_TI_MA))
            {
                isShowTagInfo = true;
                logisticsLabelLayout.setVisibility(GONE);
                zitimaLayout.setVisibility(VISIBLE);
                String text = logisticsItemLabelBean.getText();
                // Empty label text leaves the zitima text from the previous bind in place, while
                // the icon is still reloaded.
                if (!TextUtils.isEmpty(text))
                {
                    TextViewUtils.setText(zitimaText, text);
                }
                PersonalImageUtils.loadLabelIcon(logisticsItemLabelBean.getIcon(), zitimaImage, null, null);
            }
            else if (TextUtils.equals(type, LOGISTICS_TYPE_FEATURES_SERVICE))
            {
                isShowTagInfo = true;
                logisticsLabelLayout.setVisibility(VISIBLE);
                zitimaLayout.setVisibility(GONE);
                logisticsLabelContent.setText(logisticsItemLabelBean.getText());
                PersonalImageUtils.loadLabelIcon(logisticsItemLabelBean.getIcon(), logisticsLabelImageView, null, null);
            }
        }

        // Covers a missing or empty label list and an unknown label type.
        if (!isShowTagInfo)
        {
            logisticsLabelLayout.setVisibility(GONE);
            zitimaLayout.setVisibility(GONE);
        }
    }

    /**
     * 处理深色模式
    */
    public void handleDarkMode(){
        //标题
        PersonalDarkHelper.setTextColor(title,com.weltetia.common.R.color.c_252525, PersonalDarkColorResourceIds.DARK_C1);
        //内容
        PersonalDarkHelper.setTextColor(logicsticsContent,com.weltetia.common.R.color.c_848484, PersonalDarkColorResourceIds.DARK_C2);
        //处理深色模式icon
        handleDarkModeIcon();
    }

    /**
     * 处理深色模式icon
     */
    public void handleDarkModeIcon(){
        //Icon 默认需要单独处理
        if(PersonalDarkHelper.isDarkMode()){
            // Dark mode always uses the bundled drawable and ignores the bean's state icon.
            if(logisticsLable != null){
                logisticsLable.setImageResource(R.drawable.logistics_lable_dark);
            }
        }else {
            if (logisticsItemBean != null) {
                if(logisticsLable != null){
                    // Clears the old image before loading, so a switch from dark mode does not
                    // keep showing the bundled drawable while the remote icon loads.
                    PersonalImageUtils.clearImage(logisticsLable);
                    PersonalImageUtils.loadStateIcon(logisticsItemBean.getStateIcon(), logisticsLable, null, null);
                }
            }
        }
    }
}
