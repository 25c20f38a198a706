/*
 * Holds course web-page URLs, each a route appended to a separate course base URL fetched from
 * config when the object is first used. Every value is computed once at that point, so a later
 * config change is not reflected here.
 */
package app.h5

import app.network.ConfigProvider

object CoursePageUrls {
    val baseUrl = ConfigProvider.getConfig().getCourseH5BaseUrl()

    //关于页面
    val aboutUrl = baseUrl + "#/about"

    //体验课详情
    val experienceClassUrl = baseUrl + "#/experienceClass"

    //学习规划
    val learningPlannerUrl = baseUrl + "#/learningPlanner"

    //目录
    val courseCatalogueUrl = baseUrl + "#/courseOatalogue"

    //上课方式
    val attendClassUrl = baseUrl + "#/attendClass"

    val understandUrl = baseUrl + "#/understand"

    //支付界面
    val confirmOrderUrl = baseUrl + "/#/confirmOrder"

    val serviceAgreementUrl = baseUrl + "#/serviceAgreement"
    val privacyUrl = baseUrl + "#/privacy"

}
