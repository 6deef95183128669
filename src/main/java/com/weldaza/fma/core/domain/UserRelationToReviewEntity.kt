/*
 * The user's vote on a review. NoVote means neither vote is cast.
 */
package com.weldaza.fma.core.domain

enum class UserRelationToReviewEntity {
    UpVote,
    DownVote,
    NoVote
}
