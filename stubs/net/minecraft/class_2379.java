/** Stand-in for Minecraft's pose rotation of an armor stand part. */
package net.minecraft;

public record class_2379(float method_10256, float method_10257, float method_10258) {
}
