/*
 * Picks a string resource id from the user's relation to a review, and can be passed wherever a
 * plain function is expected.
 */
package com.weldaza.fma.feature.reviews.presentation

import com.weldaza.fma.core.domain.UserRelationToReviewEntity
import com.weldaza.urbanspringpilates.R

object RatingHelpfulQueryText : (UserRelationToReviewEntity) -> Int {
    override operator fun invoke(entity: UserRelationToReviewEntity): Int = when (entity) {
        // Either vote gets the thank-you text; every other relation falls to the helpfulness
        // question.
        UserRelationToReviewEntity.DownVote,
        UserRelationToReviewEntity.UpVote -> R.string.feedback_thanks
        else -> R.string.rating_helpful_query
    }
}
