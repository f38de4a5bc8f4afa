package rewards

/**
 * The kind of one bean on the loyalty card's stamp row.
 */
enum class RewardItem {
    STANDARD_BEAN,
    GREEN_BEAN,
    PROMOTIONAL_BEAN,
    RAF_BEAN
}
