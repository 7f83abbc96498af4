/*
 * Forces the JVM to load, link and initialize a fixed list of classes from this package and a few
 * sibling packages, one after another in the order written, by passing each fully qualified name
 * to Class.forName. Only that side effect is kept: every returned Class object is discarded, so
 * the gain is that the first real use of each class later skips loading and static-initializer
 * work. All of it happens inside run, so the cost lands on whichever thread executes this
 * Runnable. A failed lookup is printed and not passed on.
 */
package com.jd.lib.personal;

/**
 * Loads the module's classes by name so they are initialized ahead of their first use.
 */
public final class PersonalClassPreloader implements Runnable {

    /**
     * Comes from Runnable, so it takes no input and returns nothing, and the caller picks the
     * thread or executor that pays the loading cost. Running it again is cheap, because
     * Class.forName on a class the same loader has already initialized returns the cached Class
     * without rerunning static initializers.
     */
    @Override
    public final void run() {
        // Class.forName declares the checked ClassNotFoundException, and Runnable.run declares
        // none, so the calls must sit in a try. One try spans every call, so the first missing
        // name jumps straight to the catch and every name after it stays unloaded for this run.
        // Only that exception is caught: an ExceptionInInitializerError, NoClassDefFoundError or
        // other LinkageError is an Error and leaves run uncaught, again skipping the rest of the
        // list.
        try {
            // The one-argument Class.forName uses the class loader that defined this class and
            // initializes the class it finds, so its superclasses are initialized first and then
            // its static field assignments and static blocks run. Names are plain strings, so a
            // renamed or moved class is only noticed at runtime, when its line throws and ends the
            // list.
            Class.forName("com.jd.lib.personal.common.d.b");
            Class.forName("com.jd.lib.personal.common.d.a");
            // Each string must match the class's binary name exactly, including case, or the
            // lookup fails, and that failure ends the sequence here.
            Class.forName("com.jd.lib.personal.common.h");
            Class.forName("com.jd.lib.personal.common.l");
            Class.forName("com.jd.lib.personal.common.g");
            Class.forName("com.jd.lib.personal.common.j");
            Class.forName("com.jd.lib.personal.common.u");
            Class.forName("com.jd.lib.personal.common.c");
            Class.forName("com.jd.lib.personal.common.d");
            // Package segments are joined with dots. A nested class would need a dollar sign
            // between the outer and inner class names, because Class.forName expects binary names,
            // not source names.
            Class.forName("com.jd.lib.personal.common.exposuremta.e");
            Class.forName("com.jd.lib.personal.common.exposuremta.h");
            Class.forName("com.jd.lib.personal.common.o");
            Class.forName("com.jd.lib.personal.common.k");
            // Order here only sets initialization order for classes not yet initialized. If static
            // code run by an earlier entry already touched this class, it was initialized then,
            // and this call just returns the existing Class object.
            Class.forName("com.jd.lib.personal.PersonalApplication");
            // If another thread is initializing the same class at that moment, the JVM makes this
            // call wait until that initialization finishes, so running the preload alongside
            // normal startup never runs a static initializer twice.
            Class.forName("com.jd.lib.personal.business.platform.common.PlatformCardUtil");
            Class.forName("com.jd.lib.personal.business.platform.common.MyOwnerExpoRunnable");
            Class.forName("com.jd.lib.personal.business.platform.common.EntranceDecoration");
            Class.forName("com.jd.lib.personal.business.platform.common.PlatformJumpUtils");
            Class.forName("com.jd.lib.personal.business.platform.common.MoreEntranceListParam");
            // Initializing a class also initializes its superclasses, but not the interfaces it
            // implements unless they declare default methods, so a type that should be ready early
            // needs its own line.
            Class.forName("com.jd.lib.personal.business.platform.floor.AbstractAacPersonalFloor");
            Class.forName("com.jd.lib.personal.business.platform.floor.QuestionFloor");
            Class.forName("com.jd.lib.personal.business.platform.floor.MoreGameInteractionFloor");
            Class.forName("com.jd.lib.personal.business.platform.floor.AbstractPersonalFloor");
            Class.forName("com.jd.lib.personal.business.platform.floor.UserInfoFloor");
            Class.forName("com.jd.lib.personal.business.platform.floor.PlatformFinanceFloor");
            // Initializing a class does not initialize the classes its fields or method bodies
            // merely mention. Those wait for their own first active use, so each wanted class is
            // listed by name rather than relying on one entry to pull in its neighbours.
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.PlatformQuanYiFloor");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.f");
            // A first load costs reading, verifying and linking the class bytes, and every line
            // costs a lookup even when the class is already loaded, so the length of this list is
            // the amount of work done on the running thread.
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.viewholder.QuanYiProductViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.viewholder.QuanYiAuthViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.viewholder.QuanYiHaveGiftViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.viewholder.QuanYiItemDividerViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.viewholder.QuanYiActivityViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.viewholder.QuanYiProductEntranceHolder");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.viewholder.QuanYiCalculatorViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.viewholder.QuanYiLinQiViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.QuanYiProductItemDecoration");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.view.QuanYiNoticeView");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.view.QuanYiRecyclerView");
            Class.forName("com.jd.lib.personal.business.platform.floor.quanyi.QuanYiFloorAdapter");
            Class.forName("com.jd.lib.personal.business.platform.floor.PlatformMoreEntranceFloor");
            Class.forName("com.jd.lib.personal.business.platform.floor.view.ChildInfoAdapter");
            Class.forName("com.jd.lib.personal.business.platform.floor.view.HorizontalItemDecoration");
            Class.forName("com.jd.lib.personal.business.platform.floor.view.PlatformMoreEntranceAdapter");
            Class.forName("com.jd.lib.personal.business.platform.floor.view.ChildInfoMessageItemView");
            // When a static initializer throws, the JVM marks that class as failed. This call then
            // throws ExceptionInInitializerError out of run, and any later use of the class
            // elsewhere gets NoClassDefFoundError.
            Class.forName("com.jd.lib.personal.business.platform.floor.question.m");
            Class.forName("com.jd.lib.personal.business.platform.floor.question.QuestionItemTouchHelper");
            Class.forName("com.jd.lib.personal.business.platform.floor.MyOwnerFloor");
            Class.forName("com.jd.lib.personal.business.platform.floor.PlatformChildInfoFloor");
            // To add an entry, insert the exact binary name in its own Class.forName call inside
            // the try. Its position decides whether it is initialized before or after the names
            // around it, and a misspelled name also cancels every entry below it.
            Class.forName("com.jd.lib.personal.business.platform.GameInteractionBannerAdapter");
            Class.forName("com.jd.lib.personal.business.platform.a.a");
            Class.forName("com.jd.lib.personal.business.platform.b");
            Class.forName("com.jd.lib.personal.business.platform.MoreGameInteractionAdapter");
            Class.forName("com.jd.lib.personal.business.platform.PersonalFloorData");
            Class.forName("com.jd.lib.personal.business.platform.b.a");
            Class.forName("com.jd.lib.personal.business.platform.b.b");
            Class.forName("com.jd.lib.personal.business.platform.viewmodel.MoreToolsViewModel");
            Class.forName("com.jd.lib.personal.business.platform.viewmodel.MoreGameInteractionViewModel");
            Class.forName("com.jd.lib.personal.business.platform.moretools.MoreToolsNotiViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.moretools.MoreToolsTitleViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.moretools.MoreToolsVerViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.moretools.MoreToolsHorViewHolder");
            Class.forName("com.jd.lib.personal.business.platform.h");
            Class.forName("com.jd.lib.personal.business.platform.MoreToolsAdapter");
            Class.forName("com.jd.lib.personal.business.platform.MoreGameInteractionBannerFloor");
            Class.forName("com.jd.lib.personal.business.platform.MoreGameInteractionFloorAdapter");
            Class.forName("com.jd.lib.personal.business.platform.g");
            // Initialization runs only static code. No instance is created here, so constructors,
            // instance fields and anything tied to a particular object are not exercised by these
            // calls.
            Class.forName("com.jd.lib.personal.model.CardFloorMtaInfo");
            Class.forName("com.jd.lib.personal.model.SimpleExposureModel");
            Class.forName("com.jd.lib.personal.model.params.EliminateRedDotParam");
            Class.forName("com.jd.lib.personal.model.params.ClickReportInfoParam");
            Class.forName("com.jd.lib.personal.widget.RoundAngleFrameLayout");
            Class.forName("com.jd.lib.personal.widget.LoopPagerAdapterWrapper");
            Class.forName("com.jd.lib.personal.widget.VipLabelView");
            Class.forName("com.jd.lib.personal.widget.PersonalCircleImageView");
            Class.forName("com.jd.lib.personal.widget.FinanceRightView");
            Class.forName("com.jd.lib.personal.widget.i");
            Class.forName("com.jd.lib.personal.widget.refresh.a");
            Class.forName("com.jd.lib.personal.widget.CommonCardView");
            Class.forName("com.jd.lib.personal.widget.LoopViewPager");
            Class.forName("com.jd.lib.personal.widget.TransparentPageTransFormer");
            Class.forName("com.jd.lib.personal.widget.ScoreView");
            Class.forName("com.jd.lib.personal.widget.NewPriceCreditView");
            Class.forName("com.jd.lib.personal.widget.PageIndicator");
            Class.forName("com.jd.lib.personal.widget.m");
            Class.forName("com.jd.lib.personal.widget.FinanceLeftView");
            Class.forName("com.jd.lib.personal.widget.UserGuideView");
            Class.forName("com.jd.lib.personal.widget.IconPageIndicator");
            // Entries from one package need not be adjacent. The JVM sees only a strict
            // top-to-bottom sequence, and grouping by package has no effect on it.
            Class.forName("com.jd.lib.personal.b");
            Class.forName("com.jd.lib.personal.view.ThemeChangeManager");
            Class.forName("com.jd.lib.personal.view.DragNpsView");
            Class.forName("com.jd.lib.personal.view.IJDPersonalBaseView");
            // Before a class is initialized, its whole superclass chain is loaded and initialized.
            // A missing or failing supertype therefore surfaces as an Error on this line even when
            // the named class itself exists.
            Class.forName("com.jd.lib.personal.view.fragment.JDPersonalFragment");
            Class.forName("com.jd.lib.personal.view.fragment.PersonalLayoutManager");
            Class.forName("com.jd.lib.personal.view.view.userinfo.PersonalThemeTitle");
            Class.forName("com.jd.lib.personal.view.view.userinfo.NickNamePriceCreditView");
            Class.forName("com.jd.lib.personal.view.view.userinfo.AvatarTagView");
            Class.forName("com.jd.lib.personal.view.view.userinfo.BaseUserInfoView");
            Class.forName("com.jd.lib.personal.view.view.DragImageView");
            Class.forName("com.jd.lib.personal.view.view.UserPlusDraweeView");
            Class.forName("com.jd.lib.personal.view.view.PlatformMoreEntranceItem");
            // If a name were listed twice, the second call would only return the cached Class.
            // Duplicates cost an extra lookup but change nothing.
            Class.forName("com.jd.lib.personal.view.view.looprecyclerview.LogisticsLooperRecyclerView");
            Class.forName("com.jd.lib.personal.view.view.looprecyclerview.IRecyclerScrollAnimManager");
            Class.forName("com.jd.lib.personal.view.view.looprecyclerview.LogisticsLayoutManager");
            Class.forName("com.jd.lib.personal.view.view.looprecyclerview.LogisticsRecyclerViewAdapter");
            Class.forName("com.jd.lib.personal.view.view.looprecyclerview.BaseLoopRecyclerView");
            Class.forName("com.jd.lib.personal.view.view.looprecyclerview.FadeInAnimManager");
            Class.forName("com.jd.lib.personal.view.view.PersonalLoadingLayout");
            Class.forName("com.jd.lib.personal.view.view.OrderItem");
            Class.forName("com.jd.lib.personal.view.view.PersonalLoadingMoreLayout");
            Class.forName("com.jd.lib.personal.view.view.WalletItem");
            Class.forName("com.jd.lib.personal.view.view.others.FloorImageLoadCtrl");
            Class.forName("com.jd.lib.personal.view.view.Rotate3d");
            Class.forName("com.jd.lib.personal.view.view.viewholder.HomeFinanceServiceStyleThird");
            Class.forName("com.jd.lib.personal.view.view.viewholder.HomeFinanceServiceStyleFirst");
            Class.forName("com.jd.lib.personal.view.view.viewholder.HomeFinanceServiceStyleBase");
            Class.forName("com.jd.lib.personal.view.view.viewholder.ActivitiesItemViewHolder");
            Class.forName("com.jd.lib.personal.view.view.viewholder.HomeFinanceServiceStyleSecond");
            Class.forName("com.jd.lib.personal.view.view.WrapContentGridLayoutManager");
            Class.forName("com.jd.lib.personal.view.view.PersonalRecyclerView");
            Class.forName("com.jd.lib.personal.view.view.MoreToolsRecentItemDecoration");
            Class.forName("com.jd.lib.personal.view.view.MoreToolsItem");
            Class.forName("com.jd.lib.personal.view.view.HomeNext");
            Class.forName("com.jd.lib.personal.view.view.LogisticsView");
            Class.forName("com.jd.lib.personal.view.view.PagerSlidingTabStrip");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.PullToRefreshLoadMoreRecyclerView");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.widget.IPullToRefresh");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.widget.ILoadMore");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.widget.PullToRefreshBase");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.widget.OverscrollHelper");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.widget.ILoadingLayout");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.widget.BaseLoadingLayout");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.widget.LoadingLayoutProxy");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.PersonalHomeRecyclerview");
            Class.forName("com.jd.lib.personal.view.view.PullToRefreshView.PullToRefreshRecyclerView");
            Class.forName("com.jd.lib.personal.view.view.MoreItem");
            Class.forName("com.jd.lib.personal.view.NullMultipleEntryUI");
            Class.forName("com.jd.lib.personal.view.activity.MoreGameInteractionActivity");
            Class.forName("com.jd.lib.personal.view.activity.PersonalSubActivity");
            Class.forName("com.jd.lib.personal.view.activity.MoreEntranceListActivity");
            Class.forName("com.jd.lib.personal.view.NullJDPersonalView");
            Class.forName("com.jd.lib.personal.view.base.SimpleAdapter");
            Class.forName("com.jd.lib.personal.view.base.BaseViewHolder");
            Class.forName("com.jd.lib.personal.view.IJDPersonalView");
            Class.forName("com.jd.lib.personal.view.MultipleEntryUI");
            Class.forName("com.jd.lib.personal.presenter.b.d");
            Class.forName("com.jd.lib.personal.presenter.b.a");
            Class.forName("com.jd.lib.personal.presenter.a.a");
            Class.forName("com.jd.lib.personal.presenter.others.a.b");
            Class.forName("com.jd.lib.personal.presenter.others.a.d");
            Class.forName("com.jd.lib.personal.presenter.others.a.a");
            Class.forName("com.jd.lib.personal.presenter.others.a.c");
            Class.forName("com.jd.lib.personal.presenter.others.floatlayer.d");
            Class.forName("com.jd.lib.personal.presenter.others.floatlayer.f");
            Class.forName("com.jd.lib.personal.presenter.others.floatlayer.a.a");
            Class.forName("com.jd.lib.personal.presenter.others.floatlayer.a.b");
            Class.forName("com.jd.lib.personal.presenter.others.floatlayer.c");
            Class.forName("com.jd.lib.personal.presenter.others.floatlayer.e");
            Class.forName("com.jd.lib.personal.presenter.others.floatlayer.i");
            Class.forName("com.jd.lib.personal.presenter.others.floatlayer.b");
            Class.forName("com.jd.lib.personal.presenter.others.a");
            // Nothing here checks whether a class was used before run started. If it was, its
            // initialization was paid on that first use, and this line does only the cheap lookup.
            Class.forName("com.jd.lib.personal.presenter.adapter.PersonalHomeFloorAdapter");
            Class.forName("com.jd.lib.personal.presenter.adapter.a");
            Class.forName("com.jd.lib.personal.presenter.adapter.PlatformMoreToolsAdapter");
            Class.forName("com.jd.lib.personal.presenter.adapter.HomeFinanceServiceAdapter");
            Class.forName("com.jd.lib.personal.presenter.interactorlike.manager.FinanceManager");
            Class.forName("com.jd.lib.personal.presenter.interactorlike.manager.PersonInfoBusiness");
            Class.forName("com.jd.lib.personal.presenter.interactorlike.manager.ChildInfoManager");
            Class.forName("com.jd.lib.personal.presenter.interactorlike.manager.ChannelManager");
            Class.forName("com.jd.lib.personal.presenter.interactorlike.JDPersonalManagerCtrl");
            // Every call resolves through the loader that defined this preloader, so each name,
            // including those outside com.jd.lib.personal, must be visible to that loader. A class
            // reachable only through another loader shows up here as ClassNotFoundException.
            Class.forName("com.jd.lib.a.d");
            Class.forName("com.jd.lib.a.c");
            Class.forName("com.jd.lib.a.f");
            Class.forName("com.jd.lib.a.a");
            // No import or compile-time reference backs these strings, so the build cannot catch a
            // typo or a removed class. Only running this method does.
            Class.forName("com.jd.lib.aac.a.a");
            Class.forName("com.jd.lib.aac.viewmodel.ExchangeCardInfoViewModel");
            Class.forName("com.jd.lib.b.a.a");
            Class.forName("com.jd.lib.b.b.a.a");
            // For example, if this class were absent, the catch would print a stack trace naming
            // it, and every entry from here to the final one would go unloaded in that run. A
            // later call to run starts again from the top and tries them all.
            Class.forName("com.jd.lib.personal.core.common.b");
            Class.forName("com.jd.lib.personal.core.common.a");
            Class.forName("com.jd.lib.personal.core.common.a.a");
            Class.forName("com.jd.lib.personal.core.common.a.g");
            Class.forName("com.jd.lib.personal.core.common.a.h");
            Class.forName("com.jd.lib.personal.core.common.platform.PlatformAssembleSourceDataCallback");
            Class.forName("com.jd.lib.personal.core.common.platform.AbstractPlatformManager");
            Class.forName("com.jd.lib.personal.core.common.platform.PlatformConstant");
            Class.forName("com.jd.lib.personal.core.common.d");
            // Static state created by an initializer, such as static fields or objects they hold,
            // lives as long as the class stays loaded by its loader, so it persists after run
            // returns.
            Class.forName("com.jd.lib.personal.core.common.utils.ReadWriteLockManager");
            Class.forName("com.jd.lib.personal.core.common.utils.h");
            Class.forName("com.jd.lib.personal.core.common.utils.n");
            Class.forName("com.jd.lib.personal.core.common.utils.d");
            Class.forName("com.jd.lib.personal.core.common.utils.i");
            Class.forName("com.jd.lib.personal.core.common.utils.k");
            Class.forName("com.jd.lib.personal.core.common.utils.b");
            Class.forName("com.jd.lib.personal.core.common.utils.j");
            Class.forName("com.jd.lib.personal.core.common.utils.l");
            Class.forName("com.jd.lib.personal.core.common.utils.g");
            Class.forName("com.jd.lib.personal.core.common.utils.e");
            Class.forName("com.jd.lib.personal.core.common.utils.f");
            Class.forName("com.jd.lib.personal.core.common.utils.a");
            Class.forName("com.jd.lib.personal.core.common.utils.c");
            Class.forName("com.jd.lib.personal.core.common.c");
            // When this runs on a background thread, static initialization moves off whichever
            // thread would otherwise touch the class first. Any static initializer that expects a
            // particular thread runs on the executing thread instead.
            Class.forName("com.jd.lib.personal.core.common.exposuremta.ExposureMta");
            Class.forName("com.jd.lib.personal.core.common.exposuremta.ExposureAdditionalCallback");
            Class.forName("com.jd.lib.personal.core.common.exposuremta.ExposureMtaBaseController");
            Class.forName("com.jd.lib.personal.core.common.exposuremta.ExposureModel");
            // No instance is built, so entity classes get only their static parts ready. Later
            // parsing or reflection that uses them still does its own per-instance work.
            Class.forName("com.jd.lib.personal.core.model.DiffModelIdentifier");
            Class.forName("com.jd.lib.personal.core.model.entity.JingxiangCreditFirstStyle");
            Class.forName("com.jd.lib.personal.core.model.entity.MoreToolsNotiNode");
            Class.forName("com.jd.lib.personal.core.model.entity.JumpInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.AttentionFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.WalletIdFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.MoreToolsNotiEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.ModelAdditionalCallback");
            Class.forName("com.jd.lib.personal.core.model.entity.OrderAndWalletListItem");
            Class.forName("com.jd.lib.personal.core.model.entity.ChildInfoFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.JingXiangEncEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.JingxiangCreditSecondStyle");
            Class.forName("com.jd.lib.personal.core.model.entity.ChildInfoMessage");
            Class.forName("com.jd.lib.personal.core.model.entity.OrderIdFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.CornerMark");
            Class.forName("com.jd.lib.personal.core.model.entity.CardCloseReminder");
            Class.forName("com.jd.lib.personal.core.model.entity.UserInfoFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.BaseJingxiangCredit");
            Class.forName("com.jd.lib.personal.core.model.entity.LogisticsItemBean");
            Class.forName("com.jd.lib.personal.core.model.entity.LogisticsItemLabelBean");
            Class.forName("com.jd.lib.personal.core.model.entity.NewFunctionGuideBarEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.BasePromotionBanner");
            Class.forName("com.jd.lib.personal.core.model.entity.BaseItemTypeEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.PlatformCommonInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.ChildInfoDataBase");
            Class.forName("com.jd.lib.personal.core.model.entity.MoreEntranceNode");
            Class.forName("com.jd.lib.personal.core.model.entity.ChildInfoRights");
            Class.forName("com.jd.lib.personal.core.model.entity.ChildInfoRepurchase");
            Class.forName("com.jd.lib.personal.core.model.entity.MoreEntranceData");
            Class.forName("com.jd.lib.personal.core.model.entity.MoreGameInteractionBannerEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.PromotionTwoBannerEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.FinanceServiceEntry");
            Class.forName("com.jd.lib.personal.core.model.entity.ChannelEntity");
            // Loading a class early changes only when and on which thread its static code runs,
            // not what that code does. Static code that reads state prepared elsewhere at startup
            // sees whatever that state holds at this moment.
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiMaiDian");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiContentInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiDividerModel");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiActivityInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.ActivityIconInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiHaveGiftData");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiBaseInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiHaveGiftInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiContentData");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductFooterModel");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiLinQiInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductItem");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiAuthInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiNotice");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiCalculatorInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductEntranceInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.quanyi.QuanYiProductMore");
            Class.forName("com.jd.lib.personal.core.model.entity.BaseFloorInfoEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.BasePlaceholderFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.AdditionalCallback");
            Class.forName("com.jd.lib.personal.core.model.entity.MoreEntranceFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.ChildInfoDataEntityAdapter");
            Class.forName("com.jd.lib.personal.core.model.entity.JingxiangCreditThirdFourthStyle");
            Class.forName("com.jd.lib.personal.core.model.entity.EliminateRedDot");
            Class.forName("com.jd.lib.personal.core.model.entity.ChildInfoEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.LogisticsBean");
            Class.forName("com.jd.lib.personal.core.model.entity.FinanceFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.base.PersonalTypeAdapterFactoryManager");
            Class.forName("com.jd.lib.personal.core.model.entity.base.AbstractPlatformEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.base.EntityOperationExtendedCallback");
            Class.forName("com.jd.lib.personal.core.model.entity.base.PlatformFloorIdentificationConstant");
            Class.forName("com.jd.lib.personal.core.model.entity.base.BaseFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.JingxiangCreditAdapter");
            Class.forName("com.jd.lib.personal.core.model.entity.PlatformResponse");
            Class.forName("com.jd.lib.personal.core.model.entity.TopNavigationBar");
            Class.forName("com.jd.lib.personal.core.model.entity.TextObj");
            Class.forName("com.jd.lib.personal.core.model.entity.PromotionThreeBannerEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.MyExclusiveFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.CardsResetOrderInfo");
            Class.forName("com.jd.lib.personal.core.model.entity.QuestionFloorEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.ModelIdentifier");
            Class.forName("com.jd.lib.personal.core.model.entity.NPCardMaiDian");
            Class.forName("com.jd.lib.personal.core.model.entity.FloatViewEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.PlatformCFEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.MtaEntity");
            Class.forName("com.jd.lib.personal.core.model.entity.GuideFlash");
            Class.forName("com.jd.lib.personal.core.model.entity.PlatformCardExtendInfo");
            // Each returned Class is dropped at once, so the preloader keeps no references. The
            // classes stay loaded through their loader, not through this object.
            Class.forName("com.jd.lib.personal.core.model.arrows.JDPersonalEvent");
            Class.forName("com.jd.lib.personal.core.model.gson.PlatformParserTools");
            Class.forName("com.jd.lib.personal.core.model.gson.GsonParseWrapper");
            Class.forName("com.jd.lib.personal.core.model.gson.AbstractPersonalTypeAdapterFactory");
            Class.forName("com.jd.lib.personal.core.a.c");
            Class.forName("com.jd.lib.personal.core.a.a");
            Class.forName("com.jd.lib.personal.core.presenter.b.a");
            Class.forName("com.jd.lib.personal.core.presenter.c.a");
            Class.forName("com.jd.lib.personal.core.presenter.adapter.DiffCallback");
            Class.forName("com.jd.lib.personal.core.presenter.a");
            Class.forName("com.jd.lib.personal.core.presenter.a.a.d");
            Class.forName("com.jd.lib.personal.core.presenter.a.a.ad");
            Class.forName("com.jd.lib.personal.core.presenter.a.a.a");
            // If this final call returns without throwing, every name above was found, and each
            // class was either initialized during this run or had been initialized before it.
            Class.forName("com.jd.lib.personal.core.presenter.a.a");
        } catch (ClassNotFoundException e) {
            // printStackTrace writes to standard error, and then run returns normally, so the
            // caller gets no signal that some names were skipped.
            e.printStackTrace();
        }
    }
}
