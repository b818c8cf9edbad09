/*
 * Turns an integer result code into a fixed Chinese message with one static switch. It keeps no
 * state and needs no setup, so callers can use it directly when they show or log a code.
 */
package com.prilatro.utils;

public class JVerificationUtils {
    /**
     * Each listed code returns its own constant string, and no path returns null. Codes skipped
     * inside a range, such as 2015, 6005 or 8001, are treated as unknown. For example,
     * getErrorStr(2005) returns the request-timeout text, but getErrorStr(2015) falls through to
     * the default text.
     */
    public static String getErrorStr(int code) {
        switch (code) {
            // The 1000 range covers phone-number verification outcomes. It includes the success
            // case 1000 as well as failures, so a message from this method does not always mean an
            // error.
            case 1000:
                return "手机号验证一致";
            case 1001:
                return "手机号验证不一致";
            case 1002:
                return "未知结果";
            case 1003:
                return "token失效";
            case 1004:
                return "SDK发起认证未开启";
            case 1005:
                return "请检查客户端配置的包名与官网对应 Appkey 应用下配置的包名是否一致";
            case 1006:
                return "同一号码自然日内认证消耗超过限制";
            case 1007:
                return "appKey自然日认证消耗超过限制";
            case 1008:
                return "AppKey 非法";
            case 1009:
                return "请到官网检查此应用的应用详情；更新应用中集成的极光SDK至最新";
            case 1010:
                return "同一号码连续两次提交认证间隔过短";
            case 1011:
                return "应用签名错误，检查签名与Portal设置的是否一致";
            // Code 2000 means a token was obtained. The rest of the 2000 range reports token,
            // initialization, network and carrier failures.
            case 2000:
                return "获取token成功";
            case 2001:
                return "获取token失败";
            case 2002:
                return "SDK初始化失败";
            case 2003:
                return "网络连接不通";
            case 2004:
                return "极光服务注册失败";
            case 2005:
                return "请求超时";
            case 2006:
                return "获取应用配置失败";
            case 2007:
                return "验证遇到代码异常";
            case 2008:
                return "正在获取token中，稍后再试";
            case 2009:
                return "正在认证中，稍后再试";
            case 2010:
                return "未开启读取手机状态权限";
            case 2011:
                return "获取配置时代码异常";
            case 2012:
                return "获取token时代码异常";
            case 2013:
                return "网络发生异常";
            case 2014:
                return "请求token时发生内部错误";
            case 2016:
                return "当前网络环境不支持认证";
            case 2017:
                return "运营商配置错误";
            case 2018:
                return "本地不支持的运营商";
            // Code 3000 means an SMS code was obtained. The other codes in the 3000 range are
            // failures.
            case 3000:
                return "获取短信验证码成功";
            case 3001:
                return "没有初始化";
            case 3002:
                return "无效电话号码";
            case 3003:
                return "操作间隔过短";
            case 3004:
                return "未知错误";
            case 4001:
                return "参数错误。请检查参数，比如是否手机号格式不对";
            case 4014:
                return "功能被禁用";
            case 4018:
                return "没有足够的余额";
            case 4031:
                return "不是认证SDK用户";
            case 4032:
                return "获取不到用户配置";
            case 4033:
                return "不是一键登录用户";
            case 5000:
                return "服务器未知错误";
            case 6000:
                return "获取loginToken成功";
            case 6001:
                return "获取loginToken失败";
            case 6002:
                return "用户取消获取loginToken";
            case 6003:
                return "未正常添加sdk所需的资源文件";
            case 6004:
                return "正在登录中，稍后再试";
            case 6006:
                return "预取号结果超时，需要重新预取号";
            case 7000:
                return "sdk 预取号成功";
            case 7001:
                return "sdk 预取号失败";
            case 7002:
                return "正在预取号中，稍后再试";
            case 8000:
                return "初始化成功";
            case 8004:
                return "初始化失败，详见日志";
            case 8005:
                return "初始化超时，稍后再试";
            // Negative codes match exactly like positive ones. Every case returns immediately, so
            // the order of the cases does not change the result.
            case -997:
                return "注册失败/登录失败";
            case -996:
                return "网络连接断开";
            case -994:
                return "网络连接超时";
            // Every unlisted value, including zero, gets the same generic text, so a caller cannot
            // tell unlisted codes apart by their message.
            default:
                return "其他错误";
        }
    }
}
