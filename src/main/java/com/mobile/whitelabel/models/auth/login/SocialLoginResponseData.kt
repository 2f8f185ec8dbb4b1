package com.mobile.whitelabel.models.auth.login

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.AuthRedirects

data class SocialLoginResponseData(

        /**
         * Access token of the social login
         */
        @SerializedName("access_token")
        val accessToken: String? = null,

        /**
         * ID of the social account
         */
        val id : String?,

        /**
         * Social provider name
         */
        val provider: String?,

        /**
         * First name of user
         */
        val firstName: String?,

        /**
         * Last name of user
         */
        val lastName: String?,

        /**
         * Email of user
         */
        val email: String? = null,

        /**
         * Type of redirect
         */
        @SerializedName("redirect_type")
        val redirectType: String? = null
){
    /**
     * Need for get additional info
     */
     fun needAdditionalInfo() : Boolean = redirectType == AuthRedirects.SOCIAL_ERRORS.value

    /**
     * Need for get additional role
     */
    fun needAdditionalRole() : Boolean = redirectType == AuthRedirects.SOCIAL_NO_ROLE.value

}
