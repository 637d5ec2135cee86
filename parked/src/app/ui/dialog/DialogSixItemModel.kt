// Parked, not compiled: code moved verbatim out of pending/src/app/ui/dialog/DialogSixItemModel.kt (first-commit lines as numbered below).
// Why: Epoxy model's required-attribute check for sensorData, which the popup carousel's controller never sets (every build threw)

// --- first-commit lines 47-49 ---
        if (!assignedAttributes.get(4)) {
            throw IllegalStateException("A value is required for sensorData")
        }

