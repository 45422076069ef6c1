package events

import common.BaseEntity

class EventBase : BaseEntity()
