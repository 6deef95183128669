/*
 * Checks which string resource RatingHelpfulQueryText returns for each vote state. A cast vote, up
 * or down, gives the thanks text, and NoVote gives the question asking whether the rating helped.
 * Only resource ids are compared, so plain JUnit is enough.
 */
package com.weldaza.fma.feature.reviews.presentation

import com.weldaza.fma.core.domain.UserRelationToReviewEntity
import com.weldaza.urbanspringpilates.R
import org.junit.Assert.assertEquals
import org.junit.Test

class RatingHelpfulQueryTextTest {
    @Test
    fun votesThankAndNoVoteAsks() {
        assertEquals(R.string.feedback_thanks, RatingHelpfulQueryText(UserRelationToReviewEntity.UpVote))
        assertEquals(R.string.feedback_thanks, RatingHelpfulQueryText(UserRelationToReviewEntity.DownVote))
        assertEquals(R.string.rating_helpful_query, RatingHelpfulQueryText(UserRelationToReviewEntity.NoVote))
    }
}
