/*
 * Push notification kinds, used as queue keys by TournamentMessageReceiver.
 */
package today.bitplay.sdk.util;

enum PushNotificationType {
    NONE,
    UPDATE_TOURNAMENT_PLAYER,
    TOURNAMENT_RESULTS,
    ASSIGN_TOURNAMENT_PLAYER,
    HEAD_TO_HEAD_CHALLENGE
}
