package com.zenlemex.common.model

/*
  "data": {
        "access_token": "<access_token>",
        "token_type": "bearer",
        "refresh_token": "<refresh_token>",
        "scope": "<scope>",
        "expires_in": 3599
    }, */
data class TokenInfo(
    val access_token: String,
    val token_type: String,
    val refresh_token: String,
    val scope: String,
    val expires_in: Int
)
