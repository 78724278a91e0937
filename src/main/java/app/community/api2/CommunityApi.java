package app.community.api2;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.base_component.mvp.community.bean.FollowingListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.AccessRecordVO;
import com.renraria.community.mvp.bean.AllHotCircleListBean;
import com.renraria.community.mvp.bean.CircleDetailBean;
import com.renraria.community.mvp.bean.CollectPostBean;
import com.renraria.community.mvp.bean.ColumnVideoDetailVO;
import com.renraria.community.mvp.bean.CommunityNewsGoodPriceListBean;
import com.renraria.community.mvp.bean.CommunityNewsListBean;
import com.renraria.community.mvp.bean.CommunityRecommendHeadCircleVO;
import com.renraria.community.mvp.bean.ContributionInfoVO;
import com.renraria.community.mvp.bean.ContributionRankingVO;
import com.renraria.community.mvp.bean.ContributionRuleVO;
import com.renraria.community.mvp.bean.FollowingInfoBean;
import com.renraria.community.mvp.bean.ImageUploadCertificateVO;
import com.renraria.community.mvp.bean.JoinCircleResultVO;
import com.renraria.community.mvp.bean.NewsDetailsVO;
import com.renraria.community.mvp.bean.NewsFocusStatusVO;
import com.renraria.community.mvp.bean.NewsInnerTabListVO;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PersonalMomentVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.RecommendPersonBean;
import com.renraria.community.mvp.bean.RecommendTalentListVO;
import com.renraria.community.mvp.bean.RecommendTeamBean;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.SneakerGetFirstItemData;
import com.renraria.community.mvp.bean.TabListVO;
import com.renraria.community.mvp.bean.TopicDetailBean;
import com.renraria.community.mvp.bean.TopicVO;
import com.renraria.community.mvp.bean.homepage.CUserInfoVO;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.news.RecommendTalentUserReq;
import com.renraria.community.mvp.bean.request.AccessRecordReq;
import com.renraria.community.mvp.bean.request.AllHotCircleListReq;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.CUserInfoReq;
import com.renraria.community.mvp.bean.request.CircleDetailReq;
import com.renraria.community.mvp.bean.request.CirclePostingReq;
import com.renraria.community.mvp.bean.request.CollectPostReq;
import com.renraria.community.mvp.bean.request.ColumnVideoCommentReq;
import com.renraria.community.mvp.bean.request.ColumnVideoDetailReq;
import com.renraria.community.mvp.bean.request.CommentDetailReq;
import com.renraria.community.mvp.bean.request.CommunityNewsReq;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;
import com.renraria.community.mvp.bean.request.ContributionRankingReq;
import com.renraria.community.mvp.bean.request.DoubleRecommendTalentUserReq;
import com.renraria.community.mvp.bean.request.FocusLabelsReq;
import com.renraria.community.mvp.bean.request.FollowersListReq;
import com.renraria.community.mvp.bean.request.GroupActionCommentListReq;
import com.renraria.community.mvp.bean.request.HeadIconListReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.ImageUploadCertificateReq;
import com.renraria.community.mvp.bean.request.JoinCircleReq;
import com.renraria.community.mvp.bean.request.MineDynamicReq;
import com.renraria.community.mvp.bean.request.NewsDetailsReq;
import com.renraria.community.mvp.bean.request.NewsFocusReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostReplyReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.PostVideoRecommendReq;
import com.renraria.community.mvp.bean.request.PostingCommentListReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.RecommendPersonReq;
import com.renraria.community.mvp.bean.request.ReleaseMomentReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.mvp.bean.request.ReportReq;
import com.renraria.community.mvp.bean.request.TopicDetailListReq;
import com.renraria.community.mvp.bean.request.TopicDetailReq;
import com.renraria.community.mvp.bean.request.TopicReq;
import com.renraria.community.mvp.bean.request.UpdateTeanViewTimeReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @description: 社区模块网络请求链接封装
 */
public interface CommunityApi {
    //分享接口
    @POST("/capi/community/open/comm/share")
    Observable<BaseBean<AppShareModel>> share(@Body ShareReq shareReq);

    // 新闻评论列表
    @POST("/capi/community/news/open/commentlist")
    Observable<BaseBean<PageListBean<PostingCommentVO>>> getCommentList(@Body CommentListReq params);

    //关注用户
    @POST("/capi/community/user/follow")
    Observable<BaseBean<FollowingResultVO>> toggleFollowing(@Body FollowingReq followingReq);

    //新闻-获取更多回复列表接口
    @POST("/capi/community/news/open/morecommentlist")
    Observable<BaseBean<PageListBean<ReplyVO>>> getReplyList(@Body ReplyListReq replyListReq);

    //发帖-评论/回复
    @POST("/capi/community/comments/commentsandanswer")
    Observable<BaseBean<CommentResultVO>> reply(@Body ReplyReq replyReq);

    //点赞、取消点赞评论
    @POST("/capi/community/comments/attitude")
    Observable<BaseBean<StatementResultVO>> sendStatement(@Body StatementReq statementReq);

    //获取置顶评论
    @POST("/capi/community/open/topcommentlist")
    Observable<BaseBean<CommentVO>> getSneakerFirstComment(@Body SneakerGetFirstItemData sneakerGetFirstItemData);

    //社区-推荐用户动态
    @POST("/capi/community/open/user/feedlist")
    Observable<BaseBean<RecommendTalentListVO>> queryRecommendTalentList(@Body RecommendTalentUserReq recommendTalentUserReq);

    //社区访问记录
    @POST("/capi/community/team/open/recordlist")
    Observable<BaseBean<CommonListBean<AccessRecordVO>>> queryAccessRecords(@Body AccessRecordReq accessRecordReq);

    //发帖社区列表
    @POST("/capi/community/team/publishposting")
    Observable<BaseBean<List<AllHotCircleListBean>>> queryAllHotCircles(@Body AllHotCircleListReq allHotCircleListReq);

    //发帖人员拉入黑名单
    @POST("/capi/community/open/user/blacklist")
    Observable<BaseBean<Object>> blackPostPublisher(@Body BlackPostPublisherReq blackPostPublisherReq);

    //获取个人中心信息
    @POST("/capi/community/open/center/personalmessage")
    Observable<BaseBean<CUserInfoVO>> getUserInfo(@Body CUserInfoReq params);

    //获取社区详情
    @POST("/capi/community/team/open/info")
    Observable<BaseBean<CircleDetailBean>> queryCircleDetail(@Body CircleDetailReq params);

    //社区动态列表
    @POST("/capi/community/team/open/dynamic")
    Observable<BaseBean<PageListBean<PostRecommendListBean>>> queryCirclePostings(@Body CirclePostingReq params);

    //获取用户喜欢列表
    @POST("/capi/community/open/center/userlike")
    Observable<BaseBean<PageListBean<CollectPostBean>>> getCollectPosts(@Body CollectPostReq params);

    //新闻文章评论列表
    @POST("/capi/community/news/open/articlecommentlist")
    Observable<BaseBean<PageListBean<PostingCommentVO>>> getColumnVideoCommentList(@Body ColumnVideoCommentReq params);

    //新闻文章详情
    @POST("/capi/community/news/open/articledetail")
    Observable<BaseBean<ColumnVideoDetailVO>> getColumnVideoDetail(@Body ColumnVideoDetailReq params);

    // 团队动态评论二级评论 列表
    @POST("/capi/exchange/open/teamdynamic/secondlist")
    Observable<BaseBean<PageListBean<CommentVO>>> getCommentReplyDetail(@Body CommentDetailReq req);

    // 新闻 好价列表
    @POST("/capi/community/open/goodprice/list")
    Observable<BaseBean<PageListBean<CommunityNewsGoodPriceListBean>>> queryCommunityNews(@Body CommunityNewsReq params);

    // 社区贡献积分详情
    @POST("/capi/community/team/open/contributioninfo")
    Observable<BaseBean<ContributionInfoVO>> queryContributionInfo(@Body ContributionInfoReq params);

    //社区-团队贡献排行
    @POST("/capi/community/team/open/teamranklist")
    Observable<BaseBean<List<ContributionRankingVO>>> queryContributionRanking(@Body ContributionRankingReq params);

    // 推荐达人动态列表
    @POST("/capi/community/open/user/feeduserlist")
    Observable<BaseBean<RecommendTalentListVO>> queryRecommendTalents(@Body DoubleRecommendTalentUserReq req);

    // 推荐加入社区（关注标签）
    @POST("/capi/community/recommend/jointeamlist")
    Observable<BaseBean<Object>> focusLabels(@Body FocusLabelsReq req);

    // 获取关注列表
    @POST("/capi/community/open/center/attention")
    Observable<BaseBean<FollowingListBean<FollowingInfoBean>>> getFollowingList(@Body FollowersListReq followersListReq);

    // 团队动态评论 列表
    @POST("/capi/exchange/open/teamdynamic/commentlist")
    Observable<BaseBean<PageListBean<PostingCommentVO>>> getGroupActionCommentList(@Body GroupActionCommentListReq req);

    //社区-点赞用户列表
    @POST("/capi/community/open/fabulouslist")
    Observable<BaseBean<FollowingListBean<FollowingInfoBean>>> queryHeadIconList(@Body HeadIconListReq headIconListReq);

    // 社区-关注-获取建议关注的动态列表
    @POST("/capi/community/open/home/suggestfocuslist")
    Observable<BaseBean<PageListBean<PostRecommendListBean>>> queryRecommendPostings(@Body HomePostingReq req);

    // 获取上传token
    @POST("/capi/community/posting/open/gettoken")
    Observable<BaseBean<ImageUploadCertificateVO>> getImageUploadCertificate(@Body ImageUploadCertificateReq params);

    // 退出圈子
    @POST("/capi/community/team/quit")
    Observable<BaseBean<JoinCircleResultVO>> quitCircle(@Body JoinCircleReq joinCircleReq);

    //用户动态列表
    @POST("/capi/community/posting/open/userdynamic")
    Observable<BaseBean<PageListBean<PersonalMomentVO>>> getMineDynamics(@Body MineDynamicReq dynamicReq);

    //新闻详情
    @POST("/capi/community/news/open/newsdetail")
    Observable<BaseBean<NewsDetailsVO>> getNewsDetails(@Body NewsDetailsReq req);

    // 新闻关注
    @POST("/capi/account/goodprice/focus/edit")
    Observable<BaseBean<NewsFocusStatusVO>> updateNewsFocus(@Body NewsFocusReq req);

    //不感兴趣
    @POST("/capi/community/open/user/notinterested")
    Observable<BaseBean<Object>> notInterestPost(@Body NotInterestPostReq params);

    //删除帖子
    @POST("/capi/community/posting/delete")
    Observable<BaseBean<Object>> deletePost(@Body PostDeleteReq postDeleteReq);

    //社区-帖子详情-二级评论列表获取
    @POST("/capi/community/posting/open/newsecondcomments")
    Observable<BaseBean<CommonListBean<ReplyVO>>> getPostReplyList(@Body PostReplyReq postReplyReq);

    //社区-转发分享统计接口
    @POST("/capi/community/open/share")
    Observable<BaseBean<Object>> sharePost(@Body PostShareReq postShareReq);

    //社区-视频推荐后续帖子列表
    @POST("/capi/community/posting/open/nextpostinglist")
    Observable<BaseBean<CommonListBean<PostingDetailVO>>> getPostVideoRecommendList(@Body PostVideoRecommendReq req);

    //社区-发帖评论列表
    @POST("/capi/community/open/posting/commentlist")
    Observable<BaseBean<PageListBean<PostingCommentVO>>> getPostingCommentList(@Body PostingCommentListReq req);

    //社区-帖子详情
    @POST("/capi/community/open/posting/detail")
    Observable<BaseBean<PostingDetailVO>> getPostingDetail(@Body PostingDetailReq params);

    //关注推荐用户
    @POST("/capi/community/recommend/followuserlist")
    Observable<BaseBean<Object>> followRecommendPersons(@Body RecommendPersonReq req);

    //发布动态接口
    @POST("/capi/community/posting/publish")
    Observable<BaseBean<ReleaseMomentVO>> releaseMoment(@Body ReleaseMomentReq req);

    // 发送视频
    @POST("/capi/community/video/userpublish")
    Observable<BaseBean<ReleaseMomentVO>> releaseVideo(@Body ReleaseVideoReq req);

    //举报
    @POST("/capi/community/user/report")
    Observable<BaseBean<Object>> report(@Body ReportReq reportReq);

    //社区-话题详情-动态列表获取
    @POST("/capi/community/open/topic/postinglist")
    Observable<BaseBean<PageListBean<PostListBean>>> getTopicDetailList(@Body TopicDetailListReq req);

    //社区-话题详情
    @POST("/capi/community/open/topic/detail")
    Observable<BaseBean<TopicDetailBean>> getTopicDetail(@Body TopicDetailReq topicDetailReq);

    //获取发布圈子话题
    @POST("/capi/community/topic/open/publishpostingtopiclist")
    Observable<BaseBean<List<TopicVO>>> getTopicList(@Body TopicReq topicReq);

    //修改查看时间
    @POST("/capi/community/team/viewtime")
    Observable<BaseBean<Object>> updateViewTime(@Body UpdateTeanViewTimeReq timeReq);

    // 新闻 获取新闻关注状态
    @POST("/capi/account/open/goodprice/focusstatus")
    Observable<BaseBean<NewsFocusStatusVO>> queryNewsFocusStatus();

    //全部社区列表
    @POST("/capi/community/team/open/allteam")
    Observable<BaseBean<CommonListBean<AllHotCircleListBean>>> getAllHotCircleList(@Body AllHotCircleListReq allHotCircleListReq);

    //获取二级评论列表接口
    @POST("/capi/community/open/comments/secondlist")
    Observable<BaseBean<PageListBean<CommentVO>>> getCommentDetail(@Body CommentDetailReq secondCommentReq);

    // 获取 社区新闻列表
    @POST("/capi/community/news/open/newslist")
    Observable<BaseBean<PageListBean<CommunityNewsListBean>>> getCommunityNewsList(@Body CommunityNewsReq params);

    // 社区贡献-任务列表
    @POST("/capi/community/team/open/tasklist")
    Observable<BaseBean<List<ContributionRuleVO>>> queryContributionRules(@Body ContributionInfoReq params);

    // 获取粉丝列表
    @POST("/capi/community/open/center/fanslist")
    Observable<BaseBean<FollowingListBean<FollowingInfoBean>>> getFollowersList(@Body FollowersListReq followersListReq);

    // 社区-首页发帖列表
    @POST("/capi/community/open/home/indexv2")
    Observable<BaseBean<PageListBean<PostRecommendListBean>>> getHomePostingList(@Body HomePostingReq req);

    // 加入圈子
    @POST("/capi/community/team/join")
    Observable<BaseBean<JoinCircleResultVO>> joinCircle(@Body JoinCircleReq joinCircleReq);

    // 获取社区头部轮播图
    @POST("/capi/product/open/home/communitybanner")
    Observable<BaseBean<List<NewsTopBannerListVO>>> getNewsTopBannerList();

    // 社区-关注动态列表
    @POST("/capi/community/open/home/focuslist")
    Observable<BaseBean<PageListBean<PostRecommendListBean>>> queryFollowPostings(@Body HomePostingReq req);

    // 新闻 获取新闻二级tab
    @POST("/capi/community/channel/open/secondtablist")
    Observable<BaseBean<List<NewsInnerTabListVO>>> queryNewsInnerTabs();

    //推荐用户
    @POST("/capi/community/recommend/userlist")
    Observable<BaseBean<List<RecommendPersonBean>>> getRecommendPersonList();

    // 达人推荐
    @POST("/capi/community/recommend/user/getfeed")
    Observable<BaseBean<RecommendTalentVO>> queryRecommendTalent();

    //获取我的社区
    @POST("/capi/community/team/open/myteam")
    Observable<BaseBean<CommunityRecommendHeadCircleVO>> getRecommendHeadCircle();

    //社区-获取TAB
    @POST("/capi/community/channel/open/listall")
    Observable<BaseBean<List<TabListVO>>> getTabList();

    // 获取推荐社区列表
    @POST("/capi/community/recommend/teamlist")
    Observable<BaseBean<List<RecommendTeamBean>>> getRecommendTeamList();
}
