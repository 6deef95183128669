/*
 * Identity response bodies. Every field is nullable, so an absent JSON key reads as null.
 */
package com.galrelor.android.api.identity.model

data class PutBusinessLinkResponse(val userId: String?, val subscriberId: String?)

data class UserAccount(val userId: String?)
