package com.seldaro.soheil.photographychallenges;

/**
 * A category the code holds no challenges for: it shows the same premium offer as OutdoorTwo.
 */
public class OutdoorThree extends OutdoorTwo {
}
