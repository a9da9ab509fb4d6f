/*
 * Request parameters for a video list; isline is "1" unless given.
 */
package com.zenlemex.cczhhw.model

class VideoListReq(val isline: String = "1")
