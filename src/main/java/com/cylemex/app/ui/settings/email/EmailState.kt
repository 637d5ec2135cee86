package com.cylemex.app.ui.settings.email

/**
 * Back from VERIFY_CODE or SET_PWD jumps straight to INPUT_EMAIL, not to the previous step.
 */
enum class EmailState {
    INPUT_EMAIL,//输入邮箱
    VERIFY_CODE,//验证验证码
    SET_PWD,//设置密码
}
