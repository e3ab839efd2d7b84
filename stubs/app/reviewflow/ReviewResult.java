// Stand-in for the result type of Play Core's requestReviewFlow task.
package app.reviewflow;

/** What a review-flow request returns. */
public abstract class ReviewResult {
}
