/*
 * Outcomes a HeadToHeadDialog can end with; NULL means no choice was recorded.
 */
package today.bitplay.sdk.dialog;

enum ChallengeResult {
    NULL,
    INSUFFICIENT_FUNDS,
    MAYBE_LATER,
    ENTER_TOURNAMENT,
    DECLINE,
    BLOCK
}
