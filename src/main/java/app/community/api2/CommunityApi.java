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

import g.a.f_2;

import java.util.List;

import m.z.l_2;

/**
 * @description: 社区模块网络请求链接封装
 */
public interface CommunityApi {
    //分享接口
    @l_2("/capi/community/open/comm/share")
    f_2<BaseBean<AppShareModel>> share(@m.z.a ShareReq shareReq);

    // 新闻评论列表
    @l_2("/capi/community/news/open/commentlist")
    f_2<BaseBean<PageListBean<PostingCommentVO>>> getNewsCommentList(@m.z.a CommentListReq params);

    //关注用户
    @l_2("/capi/community/user/follow")
    f_2<BaseBean<FollowingResultVO>> followUser(@m.z.a FollowingReq followingReq);

    //新闻-获取更多回复列表接口
    @l_2("/capi/community/news/open/morecommentlist")
    f_2<BaseBean<PageListBean<ReplyVO>>> getMoreCommentList(@m.z.a ReplyListReq replyListReq);

    //发帖-评论/回复
    @l_2("/capi/community/comments/commentsandanswer")
    f_2<BaseBean<CommentResultVO>> submitCommentReply(@m.z.a ReplyReq replyReq);

    //点赞、取消点赞评论
    @l_2("/capi/community/comments/attitude")
    f_2<BaseBean<StatementResultVO>> postAttitude(@m.z.a StatementReq statementReq);

    //获取置顶评论
    @l_2("/capi/community/open/topcommentlist")
    f_2<BaseBean<CommentVO>> getTopCommentList(@m.z.a SneakerGetFirstItemData sneakerGetFirstItemData);

    //社区-推荐用户动态
    @l_2("/capi/community/open/user/feedlist")
    f_2<BaseBean<RecommendTalentListVO>> getUserFeed(@m.z.a RecommendTalentUserReq recommendTalentUserReq);

    //社区访问记录
    @l_2("/capi/community/team/open/recordlist")
    f_2<BaseBean<CommonListBean<AccessRecordVO>>> getAccessRecords(@m.z.a AccessRecordReq accessRecordReq);

    //发帖社区列表
    @l_2("/capi/community/team/publishposting")
    f_2<BaseBean<List<AllHotCircleListBean>>> getPublishedCircles(@m.z.a AllHotCircleListReq allHotCircleListReq);

    //发帖人员拉入黑名单
    @l_2("/capi/community/open/user/blacklist")
    f_2<BaseBean<Object>> blockPostPublisher(@m.z.a BlackPostPublisherReq blackPostPublisherReq);

    //获取个人中心信息
    @l_2("/capi/community/open/center/personalmessage")
    f_2<BaseBean<CUserInfoVO>> getPersonalMessage(@m.z.a CUserInfoReq params);

    //获取社区详情
    @l_2("/capi/community/team/open/info")
    f_2<BaseBean<CircleDetailBean>> getCircleDetail(@m.z.a CircleDetailReq params);

    //社区动态列表
    @l_2("/capi/community/team/open/dynamic")
    f_2<BaseBean<PageListBean<PostRecommendListBean>>> getCirclePostings(@m.z.a CirclePostingReq params);

    //获取用户喜欢列表
    @l_2("/capi/community/open/center/userlike")
    f_2<BaseBean<PageListBean<CollectPostBean>>> getUserLikes(@m.z.a CollectPostReq params);

    //新闻文章评论列表
    @l_2("/capi/community/news/open/articlecommentlist")
    f_2<BaseBean<PageListBean<PostingCommentVO>>> getArticleCommentList(@m.z.a ColumnVideoCommentReq params);

    //新闻文章详情
    @l_2("/capi/community/news/open/articledetail")
    f_2<BaseBean<ColumnVideoDetailVO>> getArticleDetail(@m.z.a ColumnVideoDetailReq params);

    // 团队动态评论二级评论 列表
    @l_2("/capi/exchange/open/teamdynamic/secondlist")
    f_2<BaseBean<PageListBean<CommentVO>>> getTeamDynamicSecondList(@m.z.a CommentDetailReq req);

    // 新闻 好价列表
    @l_2("/capi/community/open/goodprice/list")
    f_2<BaseBean<PageListBean<CommunityNewsGoodPriceListBean>>> getGoodPriceList(@m.z.a CommunityNewsReq params);

    // 社区贡献积分详情
    @l_2("/capi/community/team/open/contributioninfo")
    f_2<BaseBean<ContributionInfoVO>> getContributionInfo(@m.z.a ContributionInfoReq params);

    //社区-团队贡献排行
    @l_2("/capi/community/team/open/teamranklist")
    f_2<BaseBean<List<ContributionRankingVO>>> getTeamRanking(@m.z.a ContributionRankingReq params);

    // 推荐达人动态列表
    @l_2("/capi/community/open/user/feeduserlist")
    f_2<BaseBean<RecommendTalentListVO>> getFeedUserList(@m.z.a DoubleRecommendTalentUserReq req);

    // 推荐加入社区（关注标签）
    @l_2("/capi/community/recommend/jointeamlist")
    f_2<BaseBean<Object>> getJoinTeamList(@m.z.a FocusLabelsReq req);

    // 获取关注列表
    @l_2("/capi/community/open/center/attention")
    f_2<BaseBean<FollowingListBean<FollowingInfoBean>>> getAttentionList(@m.z.a FollowersListReq followersListReq);

    // 团队动态评论 列表
    @l_2("/capi/exchange/open/teamdynamic/commentlist")
    f_2<BaseBean<PageListBean<PostingCommentVO>>> getTeamDynamicCommentList(@m.z.a GroupActionCommentListReq req);

    //社区-点赞用户列表
    @l_2("/capi/community/open/fabulouslist")
    f_2<BaseBean<FollowingListBean<FollowingInfoBean>>> getFabulousList(@m.z.a HeadIconListReq headIconListReq);

    // 社区-关注-获取建议关注的动态列表
    @l_2("/capi/community/open/home/suggestfocuslist")
    f_2<BaseBean<PageListBean<PostRecommendListBean>>> getSuggestFocusList(@m.z.a HomePostingReq req);

    // 获取上传token
    @l_2("/capi/community/posting/open/gettoken")
    f_2<BaseBean<ImageUploadCertificateVO>> getUploadToken(@m.z.a ImageUploadCertificateReq params);

    // 退出圈子
    @l_2("/capi/community/team/quit")
    f_2<BaseBean<JoinCircleResultVO>> quitCircle(@m.z.a JoinCircleReq joinCircleReq);

    //用户动态列表
    @l_2("/capi/community/posting/open/userdynamic")
    f_2<BaseBean<PageListBean<PersonalMomentVO>>> getUserDynamics(@m.z.a MineDynamicReq dynamicReq);

    //新闻详情
    @l_2("/capi/community/news/open/newsdetail")
    f_2<BaseBean<NewsDetailsVO>> getNewsDetail(@m.z.a NewsDetailsReq req);

    // 新闻关注
    @l_2("/capi/account/goodprice/focus/edit")
    f_2<BaseBean<NewsFocusStatusVO>> editNewsFocus(@m.z.a NewsFocusReq req);

    //不感兴趣
    @l_2("/capi/community/open/user/notinterested")
    f_2<BaseBean<Object>> markNotInterested(@m.z.a NotInterestPostReq params);

    //删除帖子
    @l_2("/capi/community/posting/delete")
    f_2<BaseBean<Object>> deletePost(@m.z.a PostDeleteReq postDeleteReq);

    //社区-帖子详情-二级评论列表获取
    @l_2("/capi/community/posting/open/newsecondcomments")
    f_2<BaseBean<CommonListBean<ReplyVO>>> getNewSecondComments(@m.z.a PostReplyReq postReplyReq);

    //社区-转发分享统计接口
    @l_2("/capi/community/open/share")
    f_2<BaseBean<Object>> sharePost(@m.z.a PostShareReq postShareReq);

    //社区-视频推荐后续帖子列表
    @l_2("/capi/community/posting/open/nextpostinglist")
    f_2<BaseBean<CommonListBean<PostingDetailVO>>> getNextPostingList(@m.z.a PostVideoRecommendReq req);

    //社区-发帖评论列表
    @l_2("/capi/community/open/posting/commentlist")
    f_2<BaseBean<PageListBean<PostingCommentVO>>> getPostingCommentList(@m.z.a PostingCommentListReq req);

    //社区-帖子详情
    @l_2("/capi/community/open/posting/detail")
    f_2<BaseBean<PostingDetailVO>> getPostingDetail(@m.z.a PostingDetailReq params);

    //关注推荐用户
    @l_2("/capi/community/recommend/followuserlist")
    f_2<BaseBean<Object>> getFollowUserList(@m.z.a RecommendPersonReq req);

    //发布动态接口
    @l_2("/capi/community/posting/publish")
    f_2<BaseBean<ReleaseMomentVO>> publishMoment(@m.z.a ReleaseMomentReq req);

    // 发送视频
    @l_2("/capi/community/video/userpublish")
    f_2<BaseBean<ReleaseMomentVO>> publishVideo(@m.z.a ReleaseVideoReq req);

    //举报
    @l_2("/capi/community/user/report")
    f_2<BaseBean<Object>> reportUser(@m.z.a ReportReq reportReq);

    //社区-话题详情-动态列表获取
    @l_2("/capi/community/open/topic/postinglist")
    f_2<BaseBean<PageListBean<PostListBean>>> getTopicPostingList(@m.z.a TopicDetailListReq req);

    //社区-话题详情
    @l_2("/capi/community/open/topic/detail")
    f_2<BaseBean<TopicDetailBean>> getTopicDetail(@m.z.a TopicDetailReq topicDetailReq);

    //获取发布圈子话题
    @l_2("/capi/community/topic/open/publishpostingtopiclist")
    f_2<BaseBean<List<TopicVO>>> getPublishTopicList(@m.z.a TopicReq topicReq);

    //修改查看时间
    @l_2("/capi/community/team/viewtime")
    f_2<BaseBean<Object>> updateTeamViewTime(@m.z.a UpdateTeanViewTimeReq timeReq);

    // 新闻 获取新闻关注状态
    @l_2("/capi/account/open/goodprice/focusstatus")
    f_2<BaseBean<NewsFocusStatusVO>> getNewsFocusStatus();

    //全部社区列表
    @l_2("/capi/community/team/open/allteam")
    f_2<BaseBean<CommonListBean<AllHotCircleListBean>>> getAllTeams(@m.z.a AllHotCircleListReq allHotCircleListReq);

    //获取二级评论列表接口
    @l_2("/capi/community/open/comments/secondlist")
    f_2<BaseBean<PageListBean<CommentVO>>> getCommentSecondList(@m.z.a CommentDetailReq secondCommentReq);

    // 获取 社区新闻列表
    @l_2("/capi/community/news/open/newslist")
    f_2<BaseBean<PageListBean<CommunityNewsListBean>>> getNewsList(@m.z.a CommunityNewsReq params);

    // 社区贡献-任务列表
    @l_2("/capi/community/team/open/tasklist")
    f_2<BaseBean<List<ContributionRuleVO>>> getTaskList(@m.z.a ContributionInfoReq params);

    // 获取粉丝列表
    @l_2("/capi/community/open/center/fanslist")
    f_2<BaseBean<FollowingListBean<FollowingInfoBean>>> getFansList(@m.z.a FollowersListReq followersListReq);

    // 社区-首页发帖列表
    @l_2("/capi/community/open/home/indexv2")
    f_2<BaseBean<PageListBean<PostRecommendListBean>>> getIndexV2(@m.z.a HomePostingReq req);

    // 加入圈子
    @l_2("/capi/community/team/join")
    f_2<BaseBean<JoinCircleResultVO>> joinCircle(@m.z.a JoinCircleReq joinCircleReq);

    // 获取社区头部轮播图
    @l_2("/capi/product/open/home/communitybanner")
    f_2<BaseBean<List<NewsTopBannerListVO>>> getCommunityBanner();

    // 社区-关注动态列表
    @l_2("/capi/community/open/home/focuslist")
    f_2<BaseBean<PageListBean<PostRecommendListBean>>> getFocusList(@m.z.a HomePostingReq req);

    // 新闻 获取新闻二级tab
    @l_2("/capi/community/channel/open/secondtablist")
    f_2<BaseBean<List<NewsInnerTabListVO>>> getSecondTabList();

    //推荐用户
    @l_2("/capi/community/recommend/userlist")
    f_2<BaseBean<List<RecommendPersonBean>>> getRecommendUserList();

    // 达人推荐
    @l_2("/capi/community/recommend/user/getfeed")
    f_2<BaseBean<RecommendTalentVO>> getRecommendFeed();

    //获取我的社区
    @l_2("/capi/community/team/open/myteam")
    f_2<BaseBean<CommunityRecommendHeadCircleVO>> getMyTeam();

    //社区-获取TAB
    @l_2("/capi/community/channel/open/listall")
    f_2<BaseBean<List<TabListVO>>> getAllTabs();

    // 获取推荐社区列表
    @l_2("/capi/community/recommend/teamlist")
    f_2<BaseBean<List<RecommendTeamBean>>> getRecommendTeamList();
}
