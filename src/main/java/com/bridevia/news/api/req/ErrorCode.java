/*
 * Pairs each result code a response can carry with a message text, and lets a raw integer code be
 * looked back up as its constant by a linear scan over values().
 */
package com.bridevia.news.api.req;

public enum ErrorCode {
	EXCEPTION("异常", -100),
	FAIL("失败", -1),
	SUCCESS("成功", 0),
	PARAM("参数无效", 1),
	ERROR_SERVICE("服务器内部错误", 500),
	TOKEN_INVALID("Token invalid", 20001),
	HAVE_LOGIN("已登录注册", 20002),
	USER_EMPTY("user_id为空", 20003),
	NO_COLLECTION("没有收藏此资讯", 20004),
	REPEAT_COLLECTION("已收藏过此资讯", 20005),
	GOLD_COIN_CANNT("提现金额不符", 20006),
	NO_WEIXIN("未授权微信", 20007),
	NO_ALIPAY("未授权支付宝", 20008),
	PARAMETER_INVALID("参数信息无效", 20009),
	HAVE_NOT_LOGIN("用户未登录", 20010),
	HAVE_TEACHER("该账号已有师父", 20011),
	NOT_MYSELF("自己不能收自己为徒弟", 20012),
	TEACHER_LAST("该师傅比你注册晚", 20013),
	APPRENTICE_EXIST("存在师徒关系", 20014),
	ALREADY_SIGNIN("今日已签到", 20015),
	TASKS_RECEIVED_REWARD("任务已领取奖励", 20016),
	NOT_RECEIVED_TASK("请先领取任务", 20017),
	UNFINISHED_TASK("请先完成任务", 20018),
	HAS_CLICK_DOUBLE("已点击翻倍", 20019),
	NO_SIGNIN_TODAY("今日未签到", 20020),
	ERROR_VERIFICATION("验证码无效", 20021),
	ONE_LIMIT("单篇文章达到领取上限", 20024),
	TOTAL_LIMIT("领取奖励达到总上限", 20025),
	WITHDRAW_COIN_NEED_CHECK("等待审核", 20027),
	WITHDRAW_COIN_NOCOINS("金币不足", 20028);

	/**
	 * Returns the first constant whose code equals the argument, or null when none does; for
	 * example 20022 and 20026 have no constant, so both return null. Every code listed is
	 * distinct, so at most one constant can match.
	 */
	public static ErrorCode findErrorCode(int code) {
		for (ErrorCode errorCode : ErrorCode.values()) {
			if (errorCode.code == code) {
				return errorCode;
			}
		}
		return null;
	}

	private ErrorCode(String msg, int code) {
		this.msg = msg;
		this.code = code;
	}

	public int code() {
		return code;
	}

	public String msg() {
		return msg;
	}

	private String msg;
	private int code;
}
