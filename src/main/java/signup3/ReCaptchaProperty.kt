/*
 * Property reference to the request's reCaptcha field, matched against error keys.
 */
package signup3

import com.mobile.whitelabel.models.auth.CreateUserRequest

val ReCaptchaProperty = CreateUserRequest::reCaptcha
