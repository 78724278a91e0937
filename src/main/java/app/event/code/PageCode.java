package app.event.code;

public interface PageCode {
    Integer mainPage = 1;//主页
    Integer placeOrderPage = 6;//下单页
    Integer orderDetailPage = 5;//订单详情
    Integer webPage = 2;//webView
    Integer idPage = 3;//id详情页面
    Integer goodPricePage = 7;//价格详情页面
    Integer reservedPage = 8;
}
